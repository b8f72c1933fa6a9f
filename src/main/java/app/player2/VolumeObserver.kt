/*
 * Watches a content URI for changes and reports music-stream volume changes to a VolumeListener as
 * a fraction of the stream's maximum.
 */
package app.player2

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

internal class VolumeObserver(
    handler: Handler,
    private val audioManager: AudioManager,
    private val listener: VolumeListener
) : ContentObserver(handler) {

    override fun deliverSelfNotifications(): Boolean = false

    /**
     * Both values are read once at construction, so the first onChange compares against the volume
     * at that moment.
     */
    private var lastVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    private var maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Notifies only when the level actually changed. For example, level 6 with a maximum of 15
     * reports 0.4.
     */
    override fun onChange(selfChange: Boolean) {
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).takeIf {
            it != lastVolume
        }?.also {
            lastVolume = it
            listener.onVolumeChange(it.toFloat() / maxVolume.toFloat())
        }
    }

}
