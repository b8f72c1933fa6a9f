/*
 * Builds the Intent that opens AccountDashboardActivity, copying the stored access and refresh
 * tokens and the configured client credentials and dashboard URL into extras. The temporary-code
 * API and the window listener go into the activity's companion fields instead, so the most recent
 * call replaces any earlier values.
 */
package pl.lordator.android.lib.onetkonto.account

import android.content.Context
import android.content.Intent
import pl.lordator.android.lib.onetkonto.configuration.OnetAccountConfiguration
import pl.lordator.android.lib.onetkonto.network.api.TemporaryCodeApi
import pl.lordator.android.lib.onetkonto.storage.TokenStorage

class AccountDashboard(
    private val onetAccountConfiguration: OnetAccountConfiguration,
    private val tokenStorage: TokenStorage,
    private val temporaryCodeApi: TemporaryCodeApi
) {

    fun getIntent(context: Context, listener: AccountDashboardWebViewWindowsListener): Intent {
        val intent = Intent(context, AccountDashboardActivity::class.java)
        intent.putExtra("accessToken", tokenStorage.accessToken)
        intent.putExtra("refreshToken", tokenStorage.refreshToken)
        intent.putExtra("clientId", onetAccountConfiguration.clientId)
        intent.putExtra("clientSecret", onetAccountConfiguration.clientSecret)
        intent.putExtra("dashboardUrl", onetAccountConfiguration.accountPanelUrl)
        intent.putExtra("refreshTokenClientId", onetAccountConfiguration.refreshTokenClientId)
        // These must be set before the activity starts, because its onCreate calls the API
        // straight away.
        AccountDashboardActivity.temporaryCodeApi = temporaryCodeApi
        AccountDashboardActivity.listener = listener
        return intent
    }
}
