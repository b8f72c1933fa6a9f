/*
 * Lists player lifecycle, playback, display, visibility and fullscreen event kinds for analytics,
 * as plain constants with no values attached.
 */
package com.ixrilio.android.player.internal.analytics.model

internal enum class PlayerEventType {
    ENDED,
    CAN_PLAY,
    ERROR,
    LOADED_DATA,
    LOAD_START,
    METADATA,
    PAUSE,
    PLAYING,
    HALTED,
    WAITING,
    TIME_UPDATE,
    VOLUME_CHANGE,
    SEEKING,
    SEEKED,
    SOURCE,
    QUALITY_CHANGE,
    PROGRESS,
    DISPLAY,
    FULLSCREEN_ENTER,
    FULLSCREEN_EXIT,
    VISIBILITY_CHANGE
}
