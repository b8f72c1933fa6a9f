/*
 * Turns content-change notifications into a normalized music-stream volume handed to a callback.
 * The observer's handler uses the main looper, so onChange and the callback run on the main
 * thread.
 */
package com.evrolio.audioplayer.internal.service

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.evrolio.logger.RingLogger

internal class VolumeChangeObserver(
    context: Context,
    private val onVolumeChange: (Double) -> Unit
) : ContentObserver(Handler(Looper.getMainLooper())) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Changes caused by this observer itself are not delivered.
     */
    override fun deliverSelfNotifications() = false
    override fun onChange(selfChange: Boolean) {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Fraction of the maximum: level 7 of 15 gives about 0.467.
        val volume = currentVolume.toDouble() / maxVolume
        onVolumeChange(volume)
        RingLogger.debug("Volume changed to: $volume")
    }
}
