/*
 * Handles the audio player's context menu. The library reports the current item through
 * updateContextMenuItems and reports selections through onContextMenuItemSelected. Each selection
 * is posted to a LiveData, and an observer reacts by opening the item's article or sharing a link.
 * setupContextMenuObserver must run with an activity before any selection is acted on.
 * disposeContextMenuObserver detaches the observer and drops the activity and the item. A
 * selection is ignored when no item is stored or the activity is gone.
 */
package pl.lordator.android.lib.apptemplate.configuration

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import core.ComposableHolder
import audioconfig.ContextMenuHandler
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge
import pl.lordator.android.lib.apptemplate.internal.LinkShare
import pl.lordator.android.lib.apptemplate.internal.util.SingleLiveEvent
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioPlayerContextMenuHandler @Inject constructor(
    val articleBridge: ArticleBridge,
    val audioPlayer: AudioPlayer,
) : ContextMenuHandler {

    /**
     * Selections pass through this LiveData so they are handled only while the observer from
     * setupContextMenuObserver is attached.
     */
    private val contextMenuItem = SingleLiveEvent<ContextMenuItem>()
    private val contextMenuItemObserver: Observer<ContextMenuItem> = Observer { item ->
        val currentPlayerItem = this.currentPlayerItem ?: return@Observer
        when (item) {
            is ContextMenuItem.GoToArticle -> {
                ComposableHolder.controller.shared.collapsePlayer()
                // The player always collapses, but the article opens only when the item differs
                // from the detail already shown. For example, item "42" with currentDetailId "42"
                // only collapses the player.
                if (currentPlayerItem.id != audioPlayer.currentDetailId) {
                    val activity = activityReference?.get() ?: return@Observer
                    articleBridge.openArticle(
                        activity,
                        getAsSelectedArticle(currentPlayerItem),
                        null
                    )
                }
            }
            is ContextMenuItem.Share -> {
                val activity = activityReference?.get() ?: return@Observer
                // The title comes from the player item, but the link comes from
                // audioPlayer.currentDetailUrl.
                LinkShare.startIntent(activity, currentPlayerItem.title, audioPlayer.currentDetailUrl)
            }
            else -> {}
        }
    }
    /**
     * Held weakly so this singleton does not keep a finished activity alive.
     */
    private var activityReference: WeakReference<AppCompatActivity>? = null
    private var currentPlayerItem: EvroLioAudioPlayerItem? = null

    fun setupContextMenuObserver(activity: AppCompatActivity) {
        activityReference = WeakReference(activity)

        contextMenuItem.observeForever(contextMenuItemObserver)
    }

    fun disposeContextMenuObserver() {
        contextMenuItem.removeObserver(contextMenuItemObserver)
        activityReference = null
        currentPlayerItem = null
    }

    override fun onContextMenuItemSelected(item: ContextMenuItem) {
        // Setting value must happen on the main thread.
        contextMenuItem.value = item
    }

    override fun updateContextMenuItems(
        currentPlayerItem: EvroLioAudioPlayerItem,
        availableContextMenuItems: List<ContextMenuItem>
    ): List<ContextMenuItem> {
        // The item is kept for the next selection, and the list comes back unchanged, so every
        // offered menu item stays.
        this.currentPlayerItem = currentPlayerItem
        return availableContextMenuItems
    }

    /**
     * Only articleId is filled in.
     */
    private fun getAsSelectedArticle(item: EvroLioAudioPlayerItem): SelectedArticle {
        val article = SelectedArticle()
        article.articleId = item.id
        return article
    }
}
