/*
 * Writes the account's login state ("logged_in" or "anonymous") to the Tealium data layer under
 * key "us_st" with session expiry. The instance is looked up once, when the tracker is built; if
 * it is null then, updates do nothing.
 */
package pl.lordator.android.appcoral.configuration

import com.tealium.core.Tealium
import com.tealium.core.persistence.Expiry
import pl.lordator.android.lib.apptemplate.internal.account.Account

class TealiumLoginTracker(private val account: Account) {

    private val tealium = Tealium["politico_instance"]

    companion object

    fun updateLoginStatus() {
        val value = if (account.isLogged) "logged_in" else "anonymous"

        tealium?.dataLayer?.putString("us_st", value, Expiry.SESSION)
    }
}
