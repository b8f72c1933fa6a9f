/*
 * Implements Storage by passing every token, expiry and profile read or write to a
 * SecureSharedPreferences built from the given context. Expiry dates are kept as epoch
 * milliseconds and turned back into a Date on read. Login state comes only from whether a
 * non-empty access token is stored.
 */
package pl.lordator.android.lib.onetkonto.storage

import android.content.Context
import java.util.Calendar
import java.util.Date

class TokenStorage(context: Context) : Storage {
    private val secureSharedPreferences = SecureSharedPreferences(context)

    override fun saveExpirationAccessTokenDate(expireDate: Date): Date {
        secureSharedPreferences.saveExpireAccessToken(expireDate.time)
        return expireDate
    }

    override fun saveExpirationAccessTokenDate(expireDateInSeconds: Int): Date {
        // Turns a relative lifetime into an absolute date: now plus the given seconds. For
        // example, 3600 at 12:00 gives 13:00. That instant is both stored and returned.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, expireDateInSeconds)
        val date = calendar.time
        secureSharedPreferences.saveExpireAccessToken(date.time)
        return date
    }

    override fun getAccessToken(): String = secureSharedPreferences.accessToken()

    override fun getAccessTokenExpirationDate(): Date = Date(secureSharedPreferences.expireAccessToken())

    override fun getRefreshToken(): String = secureSharedPreferences.refreshToken()

    override fun isLoggedIn(): Boolean {
        // Expiry is not checked here, so an expired but stored token still counts as logged in.
        return secureSharedPreferences.accessToken().isNotEmpty()
    }

    override fun removeAllData() {
        secureSharedPreferences.removeAllData()
    }

    override fun saveAccessToken(token: String): String {
        return secureSharedPreferences.saveAccessToken(token)
    }

    override fun saveRefreshToken(token: String) {
        secureSharedPreferences.saveRefreshToken(token)
    }

    override fun saveUserProfile(textToEncrypt: String) {
        secureSharedPreferences.saveUserProfile(textToEncrypt)
    }

    override fun userProfile(): String? {
        return secureSharedPreferences.userProfile()
    }
}
