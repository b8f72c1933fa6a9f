package pl.lordator.android.lib.paywall.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import pl.lordator.android.lib.paywall.PaywallAccount

/**
 * Sends the logged-in user's access token as the account session id; logged out, nothing is added.
 */
class AccountSidInterceptor @Inject constructor(
    private val account: PaywallAccount
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!account.isLogged) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(
            chain.request().newBuilder()
                .header(ACCOUNT_SID, account.accessToken.orEmpty())
                .build()
        )
    }

    private companion object {
        const val ACCOUNT_SID = "x-account-sid"
    }
}
