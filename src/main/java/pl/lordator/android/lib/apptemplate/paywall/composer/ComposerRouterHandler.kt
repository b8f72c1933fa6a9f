package pl.lordator.android.lib.apptemplate.paywall.composer

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import java.lang.ref.WeakReference

import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter

/**
 * All callbacks are provided as Application.ActivityLifecycleCallbacks.
 * And will be invoked for all activities of the application which call these in their appropriate methods.
 *
 * If the Activity doesn't has PaywallWebViewRouter implemented, such Activity should be ignored (will have null router references).
 */
class ComposerRouterHandler : Application.ActivityLifecycleCallbacks {

    /**
     * Set from the last created, started or resumed activity. It is null when that activity is not
     * a PaywallWebViewRouter.
     */
    var router: PaywallWebViewRouter? = null

    /**
     * Held weakly so the activity is not kept alive. Only a FragmentActivity replaces it, so other
     * activities leave the previous reference in place.
     */
    var activityReference: WeakReference<FragmentActivity>? = null

    /**
     * Runs on create, start and resume, so the most recently active activity wins.
     */
    private fun initializeRouterAndActivityReference(activity: Activity) {
        router = if (activity is PaywallWebViewRouter) activity else null
        val resumedActivity = if (activity is FragmentActivity) activity else null
        resumedActivity?.let {
            activityReference = WeakReference(it)
        }
    }

    override fun onActivityPreDestroyed(activity: Activity) {
        super.onActivityPreDestroyed(activity)
        // Cleared only when the referenced activity is the one being destroyed. Destroying any
        // other activity leaves both fields unchanged.
        if (activity == activityReference?.get()) {
            router = null
            activityReference = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        initializeRouterAndActivityReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        initializeRouterAndActivityReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        initializeRouterAndActivityReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
