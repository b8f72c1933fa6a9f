/*
 * Enumerates two video formats, HLS and MP4, for tracking models.
 */
package com.evrolio.player.internal.tracking.model

enum class VideoFormat {
    HLS, MP4
}
