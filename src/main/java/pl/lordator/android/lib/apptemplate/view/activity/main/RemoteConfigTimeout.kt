package pl.lordator.android.lib.apptemplate.view.activity.main

import android.os.Handler
import android.os.Looper
import com.evrolio.logger.RingLogger
import pl.lordator.android.appcoral.configuration.LogCategories

/**
 * A timer on the main thread for one remote-config step: after timeoutDuration seconds it runs the
 * given action, unless cancelTimeout came first. A new createTimer replaces the pending one.
 */
class RemoteConfigTimeout(private val timeoutDuration: Int) {

    private val handler = Handler(Looper.getMainLooper())
    private var action: Runnable? = null

    fun createTimer(onTimeout: Runnable) {
        action?.let { handler.removeCallbacks(it) }
        action = Runnable {
            action = null
            onTimeout.run()
        }.also { handler.postDelayed(it, timeoutDuration * 1000L) }
    }

    /**
     * mode tells the log why the timer stops ("success" or "timeout").
     */
    fun cancelTimeout(mode: String) {
        action?.let {
            handler.removeCallbacks(it)
            RingLogger.info("Remote config timer of ${timeoutDuration}s cancelled: $mode", LogCategories.remoteConfigCategory)
        }
        action = null
    }
}
