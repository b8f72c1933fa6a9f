/*
 * Callbacks an implementer receives for start, pause, resume, stop and destroy.
 */
package lifecycle

internal interface LifecycleListener {
    fun onStart()
    fun onPause()
    fun onResume()
    fun onStop()
    fun onDestroy()
}
