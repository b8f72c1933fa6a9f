/*
 * Customizes the main activity through the decorator hooks. onCreate stores the activity and adds
 * edge fades to the tab strip container. transferViewsAndPresenters then inflates the bottom
 * navigation into the sticky container once and hands it to the injected tab controller, so
 * onCreate must run first or nothing is added. onDestroy drops the activity reference. Login,
 * register and web view analytics events are forwarded to the login screen, the global paywall
 * composer and raw analytics tracking.
 */
package pl.lordator.android.appcoral.view

import app.analytics.OnetEventTracker
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.di.AppComponentImpl
import javax.inject.Inject
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.view.activity.my_account.AccountRoutes
import pl.lordator.android.appcoral.view.activity.my_account.getGetAction
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerData
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity
import pl.lordator.android.lib.apptemplate.view.activity.main.TransferPresenter
import pl.lordator.android.lib.apptemplate.view.activity.main.TransferView
import app.resources2.IdResources
import app.resources2.LayoutResources

/**
 * Class which overrides default behavior in MainActivity.
 * Basic activity implementation depicted in [MainActivity.MainActivityDecorator] interface.
 *
 * We override bottom navigation behavior and preset up for our application.
 * */
open class AppMainActivityDecorator : MainActivity.MainActivityDecorator {

    /**
     * Nullable but dereferenced with !! wherever it is used, so it must be filled by the injection
     * in init before any bottom navigation call.
     */
    @JvmField
    @Inject
    var bottomNavigationPresenter: BottomTabController? = null

    /**
     * Set in onCreate and cleared in onDestroy; while it is null, transferViewsAndPresenters does
     * nothing.
     */
    @JvmField
    protected var activity: Activity? = null

    /**
     * Runs at construction, so every injected field is populated before any decorator hook is
     * called; the cast throws if the component is of another type.
     */
    init {
        (Injector.obtain().component() as AppComponentImpl).inject(this)
    }

    /**
     * Never reset, so the bottom bar is inflated at most once per decorator instance.
     */
    private var bottomNavigationAdded = false

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var genericComposerManager: GenericComposerManager

    @Inject
    lateinit var analytics: OnetAnalytics

    private val tabLayoutScroller = TabLayoutScrollDecorator()

    fun addAndSetupBottomNavigationView(activity: Activity, container: ViewGroup?) {
        // A missing sticky container skips setup and leaves the flag false, so a later call can
        // still add the bar.
        if (!bottomNavigationAdded && container != null) {
            // With attachToRoot true, inflate returns the container itself, so the lookup below
            // searches the whole container.
            val bottomNavigationContainer =
                activity.layoutInflater.inflate(
                    LayoutResources.activity_main_bottom_navigation,
                    container,
                    true
                )

            val bottomNavigationView =
                bottomNavigationContainer.findViewById<BottomNavigationView>(
                    IdResources.bottom_navigation_view
                )
            bottomNavigationAdded = true
            // The controller must be initialized with the view before it is asked to open a deep
            // link.
            bottomNavigationPresenter!!.init(activity, bottomNavigationView)
            bottomNavigationPresenter!!.openDeepLink()
        }
    }

    override fun changeTab() {
        // Before the bar exists, a tab change request is dropped rather than queued.
        if (bottomNavigationAdded) {
            bottomNavigationPresenter!!.openDeepLink()
        }
    }

    override fun onAuthorizationResult(resultCode: Int, data: Intent?) {
        // Null data makes the safe call yield null, which never equals the action, so registration
        // is skipped.
        if ("PRESENT_REGISTER" == data?.getGetAction()) {
            showRegister()
        }
    }

    override fun onCreate(activity: Activity) {
        this.activity = activity
        // The tab fades are added only when this view is a FrameLayout; any other type or a
        // missing view leaves the tabs undecorated.
        val container = activity.findViewById<View>(R.Ids.tabs_container)
        if (container is FrameLayout) {
            tabLayoutScroller.decorateTabLayoutContainer(container)
        }
    }

    override fun onCustomWebViewEvent(data: Map<String, Any?>) {
        // Each safe cast yields null on a missing key or wrong type, and the event is tracked only
        // when both name and params exist, e.g. {"tealium_event": {"name": "n", "params": {}}}.
        val tealiumEvent = data.get("tealium_event") as? Map<String, Any?>
        val eventName = tealiumEvent?.get("name") as? String
        val properties = tealiumEvent?.get("params") as? Map<String, Any?>
        if (eventName != null && properties != null) {
            with(OnetEventTracker) { analytics.trackRaw(eventName, properties) }
        }
    }

    override fun onDestroy() {
        // The interface's default cleanup runs before the activity reference is released.
        super<MainActivity.MainActivityDecorator>.onDestroy()
        activity = null
    }

    override fun onLoginRequired(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        categoryCodename: String,
        fromRegister: Boolean
    ) {
        // The category codename is turned into an account route that the login screen receives
        // together with the register flag.
        LoginActivity.start(
            activity, resultLauncher, AccountRoutes.createCategoryRoute(categoryCodename), fromRegister
        )
    }

    override fun showRegister() {
        // These variables are passed with the global composition, so the onboarding incentive and
        // account route reach the composer.
        val compose = GenericComposerData()
        compose.customVariables.put("reg_incentive_product", "onboarding")
        compose.customVariables.put("applicationId", accountRepository.applicationId)
        compose.customVariables.put(
            "applicationRoute", AccountRoutes.createAccountRoute()
        )
        genericComposerManager.composeGlobal(compose)
    }

    /**
     * Both arguments are ignored; the call only triggers bottom navigation setup for the stored
     * activity.
     */
    override fun transferViewsAndPresenters(transferView: TransferView, transferPresenter: TransferPresenter) {
        activity?.let {
            val stickyContainer =
                it.findViewById<ViewGroup>(IdResources.sticky_container)
            addAndSetupBottomNavigationView(it, stickyContainer)
        }
    }
}
