/*
 * Base for account services that sends login, logout and profile events to a mediator. `authorize`
 * marks the next result as a login or a registration, and `initialize` subscribes the mediator to
 * `accountEvent`.
 */
package pl.lordator.android.lib.apptemplate.internal.account

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import pl.lordator.android.lib.apptemplate.ApplicationLifecycle
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics

abstract class Account : AccountService, AccountServiceData {

    private var isProvided: Boolean = false

    private val accountMediator = AccountMediator()

    override fun authorize(showRegistration: Boolean, activity: FragmentActivity) {
        accountMediator.setAuthenticationFlow(showRegistration)
    }

    fun initialize(paywallAnalytics: PaywallAnalytics, applicationLifecycle: ApplicationLifecycle) {
        // Analytics is set before the observer is added because LiveData hands its current value
        // to a new observer at once, and that value must already be reported.
        accountMediator.initialize(paywallAnalytics)
        accountMediator.addEventObserver(accountEvent)
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationLifecycle)
    }

    override fun isProvided() = isProvided

    enum class AuthenticationFlow {
        LOGIN,
        REGISTER,
    }
}
