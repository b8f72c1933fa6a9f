package playerconfig

/**
 * The Gemius measurement settings of the video player.
 */
data class GemiusConfig(
    val initializationRequired: Boolean,
    val allowCookies: Boolean,
    val gemiusHost: String,
    val gemiusPrismId: String,
    val debug: Boolean
)
