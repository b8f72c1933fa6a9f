package pl.lordator.android.lib.apptemplate

/**
 * The app's hooks into the process lifecycle that ApplicationLifecycle observes. Each one does
 * nothing here; an app overrides the ones it needs.
 */
open class LifecycleDelegate {

    open fun onLifecycleObserverCreated() {}

    open fun onLifecycleObserverDestroyed() {}

    open fun onApplicationReturnFromBackground() {}
}
