/*
 * Carries a classified playback error with its numeric code and message.
 */
package com.evrolio.audioplayer.internal.service

data class MediaStateError(
    val type: MediaStateErrorType,
    val code: Int,
    private val message: String?
)
