package audioconfig

/**
 * The player's behaviour, set once through [baseConfiguration] before the player is set up.
 */
class BaseConfiguration {
    var isDownloadEnabled: Boolean = false
    var isQueueEnabled: Boolean = true
    var isUserQueueVisible: Boolean = true
    var isPlayerAlwaysVisible: Boolean = false
    var isRingTrackerEnabled: Boolean = false
    var shouldUseLastPlayerItemOnStart: Boolean = true
    var backwardOffsetInMs: Long = 15_000L
    var forwardOffsetInMs: Long = 30_000L
    var playbackSpeed: PlaybackSpeedConfiguration = PlaybackSpeedConfiguration()
    var sleepTimer: SleepTimerConfiguration = SleepTimerConfiguration()
    var betaConfiguration: BetaConfiguration = BetaConfiguration()
}

/**
 * The speed picker runs from [startValue] to [endValue] in 0.1 steps.
 */
class PlaybackSpeedConfiguration(
    val startValue: Float = 0.5f,
    val endValue: Float = 2.0f,
    val defaultPickerValue: Float = 1.0f,
    val predefinedValues: List<Float> = listOf(1.0f, 1.5f, 2.0f),
)

/**
 * Minutes offered by the sleep timer picker and its preset buttons.
 */
class SleepTimerConfiguration(
    val pickerRange: List<Int> = (1..120).toList(),
    val defaultPickerValue: Int = 15,
    val predefinedValues: List<Int> = listOf(15, 30, 60),
)

class BetaConfiguration(
    val isEnabled: Boolean = false,
    val label: String = "",
    val button: String = "",
    val feedbackUrl: String = "",
)

fun baseConfiguration(configure: (BaseConfiguration) -> Unit): BaseConfiguration =
    BaseConfiguration().also(configure)
