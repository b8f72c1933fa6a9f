/*
 * Defines the message types of the player control channel: incoming commands, each a ControlType
 * with an optional argument, and player state reports carrying up to two string arguments. Each
 * enum constant holds the exact string used by the page script, and ControlType.fromValue maps
 * such a string back to its constant.
 */
package com.ixrilio.android.player.internal.control

object ControlEvents {
    data class ControlCommand(val type: ControlType, val arg: String? = null) {

        enum class ControlType(val value: String) {
            READY("ready"),
            RELOAD("reload"),
            PLAY("play"),
            PAUSE("pause"),
            /**
             * Its string value is "currentTime", not "seek", so lookups must use that name.
             */
            SEEK("currentTime"),
            PLAYBACK_RATE("playbackRate"),
            FULLSCREEN("fullscreen"),
            MUTE("mute"),
            VOLUME("volume"),
            SET_QUALITY("setQuality"),
            SET_AUDIO("setAudio"),
            SET_SUBTITLE("setSubtitle");

            companion object {
                /**
                 * The array is cached once because each values() call allocates a new copy.
                 */
                private val cachedValues = values()

                /**
                 * Scans the twelve constants in order, and matching is exact and case-sensitive:
                 * "play" gives PLAY, but "Play" gives null.
                 */
                fun fromValue(value: String): ControlType? {
                    for (type in cachedValues) {
                        if (type.value == value) {
                            return type
                        }
                    }
                    return null
                }
            }
        }
    }

    data class PlayerState(
        val type: PlayerStateType,
        val arg1: String? = null,
        val arg2: String? = null
    ) {

        enum class PlayerStateType(val value: String) {
            IDLE("idle"),
            LOADING("loading"),
            PREPARED("prepared"),
            BUFFERING("buffering"),
            PLAYING("playing"),
            PAUSED("paused"),
            COMPLETED("completed"),
            ERROR("error"),
            DURATION("duration"),
            PROGRESS("progress"),
            IS_LIVE("isLive"),
            FULLSCREEN("fullscreen"),
            MUTED("muted"),
            VOLUME("volume"),
            PLAYBACK_RATE("playbackRate"),
            QUALITIES("qualities"),
            SET_QUALITY("setQuality"),
            AUDIO_TRACKS("audioTracks"),
            SET_AUDIO("setAudio"),
            SUBTITLE_TRACKS("subtitleTracks"),
            SET_SUBTITLE("setSubtitle"),
            OVP_METADATA("ovpMetadata"),
        }

        companion object {
            /**
             * Marker value -1, which no zero-based list index can equal.
             */
            const val DEFAULT_INDEX = -1
        }
    }
}
