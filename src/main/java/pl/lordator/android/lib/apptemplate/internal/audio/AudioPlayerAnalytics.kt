package pl.lordator.android.lib.apptemplate.internal.audio

import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.ApplicationLifecycle
import pl.lordator.android.lib.article.internal.analytics.ArticleAnalyticsCustomEvents.Name
import pl.lordator.android.lib.article.internal.analytics.ArticleAnalyticsCustomEvents.Parameter
import javax.inject.Inject

/**
 * Reports what happens to an article's audio to the app's trackers, with the article's title, URL
 * and id, and whether the app is in the background: the names and parameters of the five
 * AUDIO_ARTICLE_* events in EventCatalog.mainEvents.
 */
class AudioPlayerAnalytics @Inject constructor(
    private val onetAnalytics: OnetAnalytics,
    private val applicationLifecycle: ApplicationLifecycle,
) {

    fun onAudioArticlePlay(data: AudioPlayerAnalyticsData) = track(Name.AUDIO_ARTICLE_PLAY, data)

    fun onAudioArticleResume(data: AudioPlayerAnalyticsData) = track("AUDIO_ARTICLE_RESUME", data)

    fun onAudioArticlePause(data: AudioPlayerAnalyticsData) = track("AUDIO_ARTICLE_PAUSE", data)

    fun onAudioArticleStop(data: AudioPlayerAnalyticsData) = track("AUDIO_ARTICLE_STOP", data)

    fun onAudioArticleCompleted(data: AudioPlayerAnalyticsData) = track("AUDIO_ARTICLE_COMPLETED", data)

    private fun track(name: String, data: AudioPlayerAnalyticsData) {
        onetAnalytics.trackEvent(
            Event.builder().name(name)
                .parameter(Parameter.TITLE, data.title)
                .parameter(Parameter.DETAIL_UUID, data.id)
                .parameter(Parameter.URL, data.url)
                .parameter("APP_IN_BACKGROUND", !applicationLifecycle.isForeground)
                .build()
        )
    }
}
