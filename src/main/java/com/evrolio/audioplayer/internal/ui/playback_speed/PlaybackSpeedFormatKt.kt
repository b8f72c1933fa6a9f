/*
 * Converts a speed label such as "1.5x" to a float and formats a float speed with one decimal and
 * a comma separator.
 */
package com.evrolio.audioplayer.internal.ui.playback_speed

import java.util.Locale

internal val String.toPlaybackSpeedFloat: Float
    get() {
        val playbackSpeedSplitted = this.split("x")

        // Text with no "x" splits into one part, so it falls back to 1.0.
        return if (playbackSpeedSplitted.size > 1) {
            playbackSpeedSplitted[0].toFloat()
        } else {
            1.0F
        }
    }

internal val Float.formattedDecimalPlaybackSpeed: String
    get() {
        val format = "%.1f".format(Locale.getDefault(), this).replace(".", ",")
        // For 2.0 the text would be "2,0", so "2" is returned instead.
        if (format.contains(",0")) return "%.0f".format(Locale.getDefault(), this)
        return format
    }
