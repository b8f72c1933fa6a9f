/*
 * Keeps one integer for the sleep-timer picker in a private SharedPreferences file; reads fall
 * back to a configured default, and writes go in asynchronously.
 */
package com.evrolio.audioplayer.internal.ui.timer

import android.content.Context
import android.content.SharedPreferences

import config.AppConfigs

internal class SleepTimerPreferences(private val context: Context) {

  private val preferenceName = "ring_publishing_audio_player_shared_prefs"
  private val timerPickerValueKey = "timer_picker_value"

  private fun getPreferences(): SharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

  /**
   * Until something is stored under the key, this returns the configured default picker value.
   */
  fun getTimerPickerValue(): Int = getPreferences().getInt(timerPickerValueKey, AppConfigs.baseConfiguration.sleepTimer.defaultPickerValue)

  /**
   * Writes the same key that getTimerPickerValue reads.
   */
  fun setTimerPickerIndex(position: Int) {
    with(getPreferences().edit()) {
      putInt(timerPickerValueKey, position)
      apply()
    }
  }
}
