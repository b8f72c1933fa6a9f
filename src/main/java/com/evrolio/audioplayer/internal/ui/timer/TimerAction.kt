package com.evrolio.audioplayer.internal.ui.timer

/**
 * Action performed on a running sleep timer.
 *
 * @property value wrapped value.
 */
enum class TimerAction(val value: String) {
    /**
     * Five minutes matches the manager's 300-second step.
     */
    PLUS_5(value = "plus5"),
    MINUS_5(value = "minus5"),
    CANCELED(value = "canceled")
}
