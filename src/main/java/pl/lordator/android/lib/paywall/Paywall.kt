/*
 * Main entry point of the paywall library. It forwards state queries (subscription status, active
 * functionality, device limit, template headers) to StateInfo, and it holds a RequestManager built
 * from the purchase and composer use cases. initialize() starts the composer manager. When
 * applicationId is non-empty, it also registers a process-wide foreground observer that refreshes
 * initial data, and it installs a global RxJava error handler. Login, logout and explicit updates
 * all end in StateInfo.updateSubscriptionStateStatus; login also reports to Facebook analytics.
 */
package pl.lordator.android.lib.paywall

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.evrolio.logger.RingLogger
import io.reactivex.plugins.RxJavaPlugins
import pl.lordator.android.lib.paywall.analytics.FacebookAnalytics
import pl.lordator.android.lib.paywall.composer.ComposerManager
import pl.lordator.android.lib.paywall.composer.domain.CallComposerWithOfflineUseCase
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.price.StateInfo
import pl.lordator.android.lib.paywall.subscription.play.repository.BuySubscriptionUseCase
import javax.inject.Inject

class Paywall @Inject constructor(
    private val stateInfo: StateInfo,
    buySubscriptionUseCase: BuySubscriptionUseCase,
    callComposerWithOfflineUseCase: CallComposerWithOfflineUseCase,
    private val composerManager: ComposerManager,
    private val facebookAnalytics: FacebookAnalytics,
    private val pianoConfiguration: PaywallConfiguration
) {
    /**
     * The two use cases are not stored as fields; this instance is their only holder.
     */
    val requestManager = RequestManager(
        buySubscriptionUseCase,
        callComposerWithOfflineUseCase
    )

    fun checkDeviceInLimit(): DeviceLimitData {
        RingLogger.info("Checking if device is in limit.", logCategory)
        return stateInfo.checkDeviceInLimit()
    }

    /**
     * This getter and the ones below read StateInfo on every access, so nothing is cached in
     * Paywall itself.
     */
    val activeFunctionality: Map<String, SubscriptionStatus>
        get() = stateInfo.activeFunctionality

    val activeFunctionalityLiveData: MutableLiveData<Map<String, SubscriptionStatus>>
        get() = stateInfo.activeFunctionalityLiveData

    val deviceLimit: DeviceLimitData
        get() = stateInfo.deviceLimitData

    val subscriptionStatus: SubscriptionStatus
        get() = stateInfo.subscriptionStatus

    val subscriptionStatusLiveData: MutableLiveData<SubscriptionStatus>
        get() = stateInfo.subscriptionStatusLiveData

    val templateHeaders: Map<String, String>
        get() = stateInfo.getTemplateHeaders()

    fun initialize() {
        RingLogger.info("Paywall initializer called.", logCategory)
        composerManager.initialize()
        // isPayable() is true only for a non-empty applicationId. Without one, neither the
        // lifecycle observer nor the Rx error handler is installed.
        if (pianoConfiguration.isPayable()) {
            val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    RingLogger.info("App move to foreground start update configuration", logCategory)
                    // Fires each time the whole app process comes to the foreground, not once per
                    // activity.
                    stateInfo.updateInitialDataOnAppStart()
                }
            }
            // Every payable initialize() call adds a separate observer, so calling it twice makes
            // each foreground trigger two refreshes.
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

            // Log otherwise unhandled RxJava errors instead of crashing
            val errorHandler: (Throwable) -> Unit = { e ->
                RingLogger.error("Error during RX Java operation: " + e.message, logCategory)
            }
            // The handler is process-wide and replaces any handler set earlier.
            RxJavaPlugins.setErrorHandler(errorHandler)
        }
    }

    fun onLoggedIn() {
        val subscriptionStatus: SubscriptionStatus = stateInfo.subscriptionStatus
        val status = stateInfo.subscriptionStatus
        // The status is logged before the refresh below, so it shows the state as it was before
        // login handling.
        RingLogger.info(
            "Subscription status: $subscriptionStatus, User ${status.name} with mail ${status.email} logged in.",
            logCategory
        )
        stateInfo.updateSubscriptionStateStatus()
        facebookAnalytics.onLoggedIn()
    }

    fun onLogout() {
        RingLogger.info("User logged out.", logCategory)
        val status = stateInfo.subscriptionStatus
        RingLogger.info("User ${status.name} with mail ${status.email} logged out.", logCategory)
        stateInfo.updateSubscriptionStateStatus()
    }

    fun setPaywallDelegate(delegate: PaywallDelegate) {
        composerManager.setPaywallDelegate(delegate)
    }

    fun updateSubscriptionStatus(isLogged: Boolean) {
        // isLogged only appears in the log; the refresh is the same whatever its value.
        RingLogger.info("Update subscription status, isLogged: $isLogged.", logCategory)
        stateInfo.updateSubscriptionStateStatus()
    }
}
