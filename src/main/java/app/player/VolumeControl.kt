/*
 * Declares volume control for a player. Listeners can be registered for volume changes, and the
 * volume can be muted or set directly. attach binds external media and an optional player view,
 * and may throw IOException.
 */
package app.player

import androidx.media3.ui.PlayerView
import com.ixrilio.android.player.internal.b_2
import com.ixrilio.android.player.media.ExternalMedia
import java.io.IOException

internal interface VolumeControl : b_2 {

    fun addVolumeListener(listener: VolumeListener)
    fun removeVolumeListener(listener: VolumeListener)
    val volume: Float
    fun mute(mute: Boolean)
    fun setVolume(volume: Float)
    @Throws(IOException::class)
    fun attach(externalMedia: ExternalMedia, playerView: PlayerView?)

    fun interface VolumeListener {
        fun onVolumeChange(volume: Float)
    }
}
