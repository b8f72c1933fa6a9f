/*
 * Declares the account operations with no-op defaults, so an implementation overrides only what
 * its provider supports, and `userProfile` defaults to null.
 */
package pl.lordator.android.lib.apptemplate.internal.account

import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.lordator.android.lib.onetkonto.account.AccountDashboardWebViewWindowsListener

interface AccountService {

    fun setup(caller: ActivityResultCaller) {
    }

    fun refreshSession() {
    }

    fun authorize(showRegistration: Boolean, activity: FragmentActivity) {}

    fun logout() {}

    val userProfile: AccountData?
        get() {
            return null
        }

    fun prepareAccountManagementPanelView(
        activity: AppCompatActivity,
        listener: AccountDashboardWebViewWindowsListener
    ) {
    }

    fun onDestroy(caller: ActivityResultCaller) {}

    /**
     * The default getter builds a new MutableLiveData on each access, so an observer of it gets no
     * event unless an implementation overrides this property.
     */
    val accountEvent: LiveData<AccountEvent>
        get() = MutableLiveData()
}
