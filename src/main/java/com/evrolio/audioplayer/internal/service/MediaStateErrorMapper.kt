/*
 * Converts a Media3 PlaybackException into the player's own error model.
 */
package com.evrolio.audioplayer.internal.service

import androidx.media3.common.PlaybackException

/**
 * Classifies by the thousand block of errorCode, so 2001 becomes IO and 4003 DECODING; codes
 * outside 1000..7999 become UNKNOWN, while the raw code is kept unchanged.
 */
internal val PlaybackException.toMediaStateError: MediaStateError
    get() = MediaStateError(
        type = when (errorCode) {
            in 1000..1999 -> MediaStateErrorType.MISCELLANEOUS
            in 2000..2999 -> MediaStateErrorType.IO
            in 3000..3999 -> MediaStateErrorType.PARSING
            in 4000..4999 -> MediaStateErrorType.DECODING
            in 5000..5999 -> MediaStateErrorType.TRACK
            in 6000..6999 -> MediaStateErrorType.DRM
            in 7000..7999 -> MediaStateErrorType.FRAME_PROCESSING
            else -> MediaStateErrorType.UNKNOWN
        },
        code = errorCode,
        message = message
    )
