package playercontainer

import android.view.View

/**
 * Told by a video player when it starts playing and when it is destroyed.
 */
interface ContainerListener {
    fun onPlay(playerView: View?)
    fun onPlayerDestroyed(playerView: View?)
}
