package pl.lordator.android.lib.apptemplate.internal.audio

/**
 * The article whose audio an event is about: its title, address and id.
 */
data class AudioPlayerAnalyticsData(val title: String, val url: String, val id: String)
