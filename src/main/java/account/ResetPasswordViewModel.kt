/*
 * Exposes password reset to the UI by passing an email to the injected account, viewed as
 * PoliticoAccount, and relaying its reset status LiveData.
 */
package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import pl.lordator.android.appcoral.account.AccountResponseStatus
import pl.lordator.android.appcoral.configuration.PoliticoAccount
import pl.lordator.android.appcoral.utils.Event
import pl.lordator.android.lib.apptemplate.internal.account.Account

internal class ResetPasswordViewModel @Inject constructor(
    private val account: Account
) : ViewModel() {

    /**
     * A getter, so the cast runs on each access and throws ClassCastException if the account is
     * not a PoliticoAccount.
     */
    private val politicoAccount: PoliticoAccount get() = account as PoliticoAccount

    /**
     * Read once during construction, so the cast is first checked when the view model is created.
     */
    val resetPasswordStatus: LiveData<Event<AccountResponseStatus>> = politicoAccount.resetPasswordStatus

    fun resetPassword(email: String) {
        politicoAccount.resetPassword(email)
    }
}
