/*
 * Reacts to account events by updating the paywall's subscription status, sending user data to
 * tracking and reporting login or registration results to analytics. Events arrive through a
 * LiveData observed forever and are dispatched by type. The pending flow is a one-time event, so
 * only the first success or failure after each `setAuthenticationFlow` call is reported. If
 * `initialize` has not run yet, analytics calls are skipped.
 */
package pl.lordator.android.lib.apptemplate.internal.account

import androidx.lifecycle.LiveData
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.updateSSO
import com.evrolio.tracking.updateUserData
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.paywall.Paywall
import java.util.Objects

private const val EVENT_ONET_SUFFIX = "O!Konto"

class AccountMediator {

    private var paywallAnalytics: PaywallAnalytics? = null
    /**
     * Obtained through the Injector on first use, so the injector must be ready before the first
     * event that touches the paywall.
     */
    private val paywall: Paywall by lazy {
        createPaywall()
    }

    /**
     * Starts as LOGIN, so a result that arrives before any `setAuthenticationFlow` call is
     * reported once, as a login.
     */
    private var authenticationFlow: OneTimeEvent<Account.AuthenticationFlow> =
        OneTimeEvent(Account.AuthenticationFlow.LOGIN)

    private fun handleAccountEvent(accountEvent: AccountEvent) {
        Objects.toString(accountEvent)
        // Any event type other than these four matches no branch and is ignored.
        when (accountEvent) {
            is UserLoggedIn<*> -> {
                userLoggedIn(accountEvent)
            }
            is ProfileRefreshed<*> -> {
                paywall.updateSubscriptionStatus(true)
                updateAccountData(accountEvent.profile)
            }
            is UserLoggedInFail -> {
                userLoginFail()
            }
            is UserLoggedOut -> {
                updateAccountData(null)
                paywall.updateSubscriptionStatus(false)
            }
        }
    }

    private fun handleUserLoggedIn(authenticationFlow: Account.AuthenticationFlow) {
        when (authenticationFlow) {
            Account.AuthenticationFlow.LOGIN -> paywallAnalytics?.onLoginSuccessful()
            Account.AuthenticationFlow.REGISTER -> paywallAnalytics?.onRegisterSuccessful()
        }
    }

    private fun createPaywall(): Paywall {
        return Injector.obtain()
            .component()
            .paywall()
    }

    private fun updateAccountData(accountData: AccountData?) {
        // Null data, or data that is not `RingAccountData`, sends nothing to tracking, so the
        // logout and failure paths change only the paywall.
        accountData?.let { accountDataNullable ->
            if (accountDataNullable is RingAccountData) {
                EvroLioTracking.updateSSO(EVENT_ONET_SUFFIX)
                EvroLioTracking.updateUserData(
                    accountDataNullable.userId.toString(),
                    accountDataNullable.email
                )
            }
        }
    }

    private fun userLoggedIn(loggedInEvent: UserLoggedIn<*>) {
        paywall.updateSubscriptionStatus(true)
        updateAccountData(loggedInEvent.profile)
        // Example: after `setAuthenticationFlow(true)`, the first `UserLoggedIn` reports
        // `onRegisterSuccessful`. A second one still updates the paywall but reports nothing.
        authenticationFlow.consume { authFlow ->
            handleUserLoggedIn(authFlow)
        }
    }

    private fun handleUserLoginFail(authenticationFlow: Account.AuthenticationFlow) {
        when (authenticationFlow) {
            Account.AuthenticationFlow.LOGIN -> paywallAnalytics?.onLoginUnsuccessful()
            Account.AuthenticationFlow.REGISTER -> paywallAnalytics?.onRegisterUnsuccessful()
        }
    }

    private fun userLoginFail() {
        updateAccountData(null)
        paywall.updateSubscriptionStatus(false)
        authenticationFlow.consume { authFlow ->
            handleUserLoginFail(authFlow)
        }
    }

    fun addEventObserver(accountEvent: LiveData<AccountEvent>) {
        // Each call registers one more observer with no lifecycle owner, so it stays active until
        // it is removed, and a second call would handle every event twice.
        accountEvent.observeForever { accountEventLd ->
            handleAccountEvent(accountEventLd)
        }
    }

    fun initialize(paywallAnalytics: PaywallAnalytics) {
        this.paywallAnalytics = paywallAnalytics
    }

    fun setAuthenticationFlow(showRegistration: Boolean) {
        authenticationFlow = if (showRegistration) {
            Account.AuthenticationFlow.REGISTER.toOneTimeEvent()
        } else {
            Account.AuthenticationFlow.LOGIN.toOneTimeEvent()
        }
    }
}
