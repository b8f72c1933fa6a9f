/*
 * Marks each resource a logged-in user holds as a custom variable, one entry per non-empty
 * resource id, written into the caller's map.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

import android.text.TextUtils
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.account.RingAccountData

internal object PianoUserResources {

    private const val PIANO_RES_KEY_PREFIX = "res_"

    private const val PIANO_RES_VALUE = "true"

    fun addToCustomVariables(account: Account, customVariables: HashMap<String, String>) {
        // Users who are not logged in, and accounts without a profile, leave the map unchanged.
        if (account.isLogged() && account.userProfile != null) {
            (account.userProfile as RingAccountData?)?.let { ringAccountData ->
                val userRes = ringAccountData.resourcesIds
                if (userRes.isNotEmpty()) {
                    for (res in userRes) {
                        if (!TextUtils.isEmpty(res)) {
                            // Example: ids "a1" and "" add only "res_a1" = "true"; a repeated id
                            // rewrites the same key.
                            customVariables[PIANO_RES_KEY_PREFIX + res] = PIANO_RES_VALUE
                        }
                    }
                }
            }
        }
    }
}
