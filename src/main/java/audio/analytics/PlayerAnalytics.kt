/*
 * Writes an item's analytics values into a parameter map. Identifiers are chosen by media type
 * before each value is handed to the imported setters.
 */
package audio.analytics

import analytics.contentCategory
import analytics.contentItemId
import analytics.contentItemTitle
import analytics.contentSeriesId
import analytics.contentSeriesTitle
import analytics.mediaType
import analytics.playerVersion
import analytics.publicationId

private fun AudioPlayerAnalyticsData.getItemId(): String = when {
    // Radio uses the item title as its item id; for example, a radio item titled X reports X as
    // its id.
    mediaType == "radio" -> contentItemTitle
    else -> contentItemId
}

private fun AudioPlayerAnalyticsData.getSeriesId(): String? = when {
    // Radio likewise reports the series title in the series id slot.
    mediaType == "radio" -> contentSeriesTitle
    else -> contentSeriesId
}

private fun AudioPlayerAnalyticsData.getSeriesTitle(): String? = when {
    // TTS items report no series title: it becomes null whatever the data holds.
    mediaType == "tts" -> null
    else -> contentSeriesTitle
}

fun MutableMap<String, Any>.playerAnalyticsData(playerAnalyticsData: AudioPlayerAnalyticsData) {
    contentSeriesId(playerAnalyticsData.getSeriesId())
    contentSeriesTitle(playerAnalyticsData.getSeriesTitle())
    contentItemId(playerAnalyticsData.getItemId())
    contentItemTitle(playerAnalyticsData.contentItemTitle)
    mediaType(playerAnalyticsData.mediaType)
    // Takes no value from the analytics data.
    playerVersion()
    contentCategory(playerAnalyticsData.audioContentCategory)
    publicationId(playerAnalyticsData.publicationId)
}
