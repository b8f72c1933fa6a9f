package com.evrolio.audioplayer.internal.ui.timer

/**
 * Kind of sleep timer.
 *
 * @property value wrapped value.
 */
enum class TimerType(val value: String) {
    /**
     * Fixed countdown started by setSleeper.
     */
    MINUTES(value = "minutes"),

    /**
     * Follows playback progress to the end of the current episode.
     */
    AT_EPISODE_END(value = "atEpisodeEnd")
}
