/*
 * Stores the chosen playback speed as a float in private shared preferences. When nothing has been
 * saved yet, reading returns the configured default picker value.
 */
package com.evrolio.audioplayer.internal.ui.playback_speed

import android.content.Context
import config.AppConfigs

internal class PlaybackSpeedPreferences(private val context: Context) {

    private fun getPreferences() = context.getSharedPreferences(
        "ring_publishing_audio_player_shared_prefs", Context.MODE_PRIVATE
    )

    var playbackSpeed: Float
        get() = getPreferences().getFloat(
            "playback_speed_value",
            AppConfigs.baseConfiguration.playbackSpeed.defaultPickerValue
        )
        set(value) {
            getPreferences().edit().apply {
                putFloat("playback_speed_value", value)
                // apply() writes in the background, so the setter returns before the value reaches
                // disk.
                apply()
            }
        }
}
