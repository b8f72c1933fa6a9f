/*
 * Keeps a login-status tracker in step with the account, and runs notification synchronization
 * when a user logs in or the app returns from the background. Construction injects the fields
 * first, builds the tracker from the injected account and pushes the current status once. Account
 * events are observed only between onLifecycleObserverCreated and onLifecycleObserverDestroyed.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import androidx.lifecycle.Observer
import app.di.AppComponentImpl
import pl.lordator.android.lib.apptemplate.LifecycleDelegate
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedIn
import pl.lordator.android.lib.apptemplate.ioc.Injector
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountLifecycleDelegate @Inject constructor(context: Context) : LifecycleDelegate() {

    @Inject
    lateinit var notificationsSynchronizer: PoliticoNotificationsSynchronizer

    @Inject
    lateinit var account: Account

    /**
     * Held in a field so that the instance passed to observeForever is the same one that
     * removeObserver later detaches.
     */
    private val accountObserver = Observer<AccountEvent> { accountEvent ->
        onAccountEvent(accountEvent)
    }

    private lateinit var userLoginStatusManager: TealiumLoginTracker

    init {
        (Injector.obtain().component() as AppComponentImpl).inject(this)
        userLoginStatusManager = TealiumLoginTracker(account)
        userLoginStatusManager.updateLoginStatus()
    }

    private fun onAccountEvent(accountEvent: AccountEvent) {
        handleAccountEvent(accountEvent)
    }

    private fun handleAccountEvent(accountEvent: AccountEvent) {
        userLoginStatusManager.updateLoginStatus()
        // Every event refreshes the login status, but only a login event triggers synchronization.
        if (accountEvent is UserLoggedIn<*>) {
            notificationsSynchronizer.synchronize()
        }
    }

    override fun onApplicationReturnFromBackground() {
        notificationsSynchronizer.synchronize()
    }

    override fun onLifecycleObserverCreated() {
        account.accountEvent.observeForever(accountObserver)
    }

    override fun onLifecycleObserverDestroyed() {
        account.accountEvent.removeObserver(accountObserver)
    }

}
