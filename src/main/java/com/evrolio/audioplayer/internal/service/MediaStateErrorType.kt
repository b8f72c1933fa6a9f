/*
 * Lists the categories a media playback error can be assigned to.
 */
package com.evrolio.audioplayer.internal.service

enum class MediaStateErrorType {
    MISCELLANEOUS,
    IO,
    PARSING,
    DECODING,
    TRACK,
    DRM,
    FRAME_PROCESSING,
    UNKNOWN,
}
