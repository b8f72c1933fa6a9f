/*
 * Drives the audio button of the visible detail article from three inputs: the paywall
 * subscription status, the player's playing flag and the host's calls. The init block registers
 * both LiveData observers forever, so destroy must run to detach them. articleChanged picks the
 * button and resets TTS availability, and onTextToSpeechAvailable sets it. A click on a different
 * article builds a paid TTS item and starts it through the shared ComposableHolder.
 */
package pl.lordator.android.lib.apptemplate.internal.audio

import androidx.lifecycle.Observer
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import core.ComposableHolder
import javax.inject.Inject
import app.playback.EvroLioAudioPlayerQueue
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.model.TextToSpeechModel
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechButton
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

/**
 * Controller for the audio button of the visible detail article. The button shows a playing,
 * paused, stopped or disabled state, which is updated when the user subscription status
 * changes and when the audio player's playing state changes.
 *
 * Buttons are kept per article in [AudioButtons]; the *visible article model* selects the
 * current one and is also used with analytics events.
 */
class DetailAudioController @Inject constructor(private val audioButtons: AudioButtons,
                                                private val audioPlayer: AudioPlayer,
                                                private val paywall: Paywall,
                                                private val audioPlayerAnalytics: AudioPlayerAnalytics) {

    /**
     * Gates button visibility in updateAudioButtonIcon. It is reset to false whenever a different
     * article becomes visible.
     */
    private var isTtsAvailable = false
    private var visibleArticleModel: ArticleModel? = null

    private val subscriptionStatusObserver = Observer<SubscriptionStatus> { toggleAudioButtonIcon(it) }
    private val isPlayingObserver = Observer<Boolean> { updateAudioButtonIconFromState(it) }

    /**
     * Resolved on every access from the visible article's id. It is null when no article is set or
     * no button is registered for it, and then every show call below does nothing.
     */
    private val audioButton: TextToSpeechButton?
        get() = visibleArticleModel?.id?.let {
            audioButtons.get(it)
        }

    /**
     * observeForever ignores lifecycles, so the LiveData sources keep this controller referenced
     * until destroy removes both observers.
     */
    init {
        paywall.subscriptionStatusLiveData.observeForever(subscriptionStatusObserver)
        audioPlayer.isPlaying.observeForever(isPlayingObserver)
    }

    fun addAudioButton(articleUuid: String?, textToSpeechButton: TextToSpeechButton?) {
        audioButtons.add(articleUuid, textToSpeechButton)
    }

    fun removeAudioButton(articleUuid: String?) {
        audioButtons.remove(articleUuid)
    }

    fun onTextToSpeechAvailable(isAvailable: Boolean) {
        isTtsAvailable = isAvailable
        updateAudioButtonIcon(isAvailable)
    }

    fun articleChanged(articleModel: ArticleModel) {
        // Re-selecting the same article keeps the earlier availability. A new id hides the button
        // until onTextToSpeechAvailable(true) arrives.
        if (articleModel.id != visibleArticleModel?.id) {
            isTtsAvailable = false
        }
        setVisibleArticleModel(articleModel)
        updateAudioButtonIconFromState(audioPlayer.isPlaying.value)
    }

    fun audioButtonClicked(textToSpeechModel: TextToSpeechModel) {
        onAudioButtonClicked(textToSpeechModel)
    }

    fun destroy() {
        paywall.subscriptionStatusLiveData.removeObserver(subscriptionStatusObserver)
        audioPlayer.isPlaying.removeObserver(isPlayingObserver)
    }

    fun stop() {
        ComposableHolder.shared.stop()
    }

    fun updateAudioButtonIcon(isVisible: Boolean) {
        // The button is shown only when both flags hold; for example, isVisible true before TTS is
        // reported still hides it.
        audioButton?.setVisibility(isVisible && isTtsAvailable)
        updateAudioButtonIconFromState(audioPlayer.isPlaying.value)
    }

    private fun toggleAudioButtonIcon(subscriptionStatus: SubscriptionStatus) {
        if (subscriptionStatus.isActive()) {
            audioButton?.showEnabled()
        } else {
            audioButton?.showDisabled()
        }
    }

    private fun updateAudioButtonIconFromState(isPlaying: Boolean?) {
        visibleArticleModel?.let {
            // Disables only when the subscription is inactive and the button is not already
            // enabled. A missing button counts as not enabled through the elvis default.
            if (!paywall.subscriptionStatus.isActive() && !(audioButton?.isEnabled ?: false)) {
                audioButton?.showDisabled()
                return
            }

            when {
                // Order matters: an article that is not the player's current item shows stopped
                // whatever isPlaying says. Only an exact true shows playing, and a null value
                // falls to paused.
                it.id != audioPlayer.currentPlayerItemId -> {
                    audioButton?.showStopped()
                }
                isPlaying == true -> {
                    audioButton?.showPlaying()
                }
                else -> {
                    audioButton?.showPaused()
                }
            }
        }
    }

    private fun setVisibleArticleModel(articleModel: ArticleModel?) {
        visibleArticleModel = articleModel
        updateAudioButtonIconFromState(audioPlayer.isPlaying.value)
    }

    private fun onAudioButtonClicked(ttsModel: TextToSpeechModel) {
        val playerItem = EvroLioAudioPlayerItem.tts(ttsModel.articleId, ttsModel.title, ttsModel.imageUrl, ttsModel.audioUrl, EvroLioAudioPlayerContentCategory.PAID, "")

        // A click on the article already loaded in the player starts nothing here; only a
        // different article begins new playback with an empty queue.
        if (ttsModel.articleId != audioPlayer.currentPlayerItemId) {
            // The detail URL is set before prepare and play, and is an empty string when no
            // article is visible.
            audioPlayer.currentDetailUrl = visibleArticleModel?.articleUrl ?: ""

            ComposableHolder.shared.prepare(playerItem, EvroLioAudioPlayerQueue())
            ComposableHolder.shared.play()

            // Analytics
            audioPlayerAnalytics
                    .onAudioArticlePlay(AudioPlayerAnalyticsData(ttsModel.title, visibleArticleModel?.articleUrl ?: "", ttsModel.articleId))
        }
    }
}
