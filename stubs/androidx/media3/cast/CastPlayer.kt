// Stand-in for Media3's Cast player (androidx.media3:media3-cast), which the registry serves only
// at a version that doesn't fit the app's Media3 1.5.1. A plain player that lets the code run: it
// holds no media and reports no Cast session, so playback stays on the device.
package androidx.media3.cast

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.cast.framework.CastContext
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

@UnstableApi
class CastPlayer(@Suppress("UNUSED_PARAMETER") castContext: CastContext) : SimpleBasePlayer(Looper.getMainLooper()) {

    private var sessionAvailabilityListener: SessionAvailabilityListener? = null

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionAvailabilityListener = listener
    }

    fun isCastSessionAvailable(): Boolean = false

    override fun getState(): State = State.Builder()
        .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
        .setPlaybackState(Player.STATE_IDLE)
        .build()

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> = Futures.immediateVoidFuture()

    override fun handleRelease(): ListenableFuture<*> = Futures.immediateVoidFuture()

    override fun handleStop(): ListenableFuture<*> = Futures.immediateVoidFuture()
}
