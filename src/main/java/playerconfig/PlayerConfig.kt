package playerconfig

/**
 * The video player's settings, given to EvroLioPlayer.setup: the app's identity towards the video
 * API and analytics, and whether playback events are measured.
 */
data class PlayerConfig(
    val appId: String,
    val appService: String,
    val appVersion: String,
    val gemiusConfig: GemiusConfig,
    val analyticsEnabled: Boolean
)
