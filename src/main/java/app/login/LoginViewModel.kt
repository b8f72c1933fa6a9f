/*
 * Exposes login actions to the UI by passing them to the injected account, which must be a
 * PoliticoAccount. Password login stores a request on the account and then calls authorize.
 * Magic-link login builds a request that includes the repository's application id. Results come
 * back through loginStatus.
 */
package app.login

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.account.AccountResponseStatus
import pl.lordator.android.appcoral.account.login.LoginRequest
import pl.lordator.android.appcoral.account.login.MagicLinkRequest
import pl.lordator.android.appcoral.configuration.PoliticoAccount
import pl.lordator.android.appcoral.utils.Event
import pl.lordator.android.lib.apptemplate.internal.account.Account

class LoginViewModel @Inject constructor(
    private val account: Account,
    private val repository: AccountRepository
) : ViewModel() {

    private val politicoAccount
        get() = account as PoliticoAccount

    /**
     * This runs the cast once at construction, so an Account of any other type fails as soon as
     * the ViewModel is created.
     */
    val loginStatus: LiveData<Event<AccountResponseStatus>> = politicoAccount.loginStatus

    fun login(email: String, password: String, activity: FragmentActivity) {
        RingLogger.info("Logging in with email")
        // The request is stored first so that it is already on the account when authorize runs.
        politicoAccount.loginRequest = LoginRequest(email, password)
        politicoAccount.authorize(false, activity)
    }

    fun sendMagicLink(email: String, applicationRoute: String) {
        RingLogger.info("Sending magic link")
        politicoAccount.sendMagicLink(MagicLinkRequest(email, repository.applicationId, applicationRoute))
    }

    var isEmailSet = false
}
