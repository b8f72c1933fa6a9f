package playercontainer

import android.view.View
import com.evrolio.player.EvroLioPlayerViewController

/**
 * Holds the video players created after one setup, so that only one of them plays at a time: when
 * one starts, the others are paused.
 */
class PlayerContainer : ContainerListener {

    private val controllers = mutableListOf<EvroLioPlayerViewController>()

    fun add(controller: EvroLioPlayerViewController) {
        controllers.add(controller)
    }

    override fun onPlay(playerView: View?) {
        controllers.filter { it.getEvroLioPlayerView() != playerView }.forEach { it.pause() }
    }

    override fun onPlayerDestroyed(playerView: View?) {
        controllers.removeAll { it.getEvroLioPlayerView() == playerView }
    }
}
