/*
 * Persists account data in a private SharedPreferences file: the user profile as Gson JSON, the
 * access token as a plain string, and a random application id created on first use. The email is
 * read back from the stored profile each time it is asked for.
 */
package pl.lordator.android.appcoral.account

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import pl.lordator.android.appcoral.account.login.UserProfile
import java.util.UUID

class SharedPrefsAccountRepository(val context : Context) : AccountRepository {
    private val sharedPrefs = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
    private val gson = Gson()
    override var userProfile: UserProfile?
        get() = sharedPrefs.getString(USER_PROFILE, null)?.let {
            gson.fromJson(it, UserProfile::class.java)
        }
        set(value) = sharedPrefs.edit().putString(USER_PROFILE, gson.toJson(value)).apply()

    override val email: String?
        get() = userProfile?.email
    override var accessToken: String?
        get() = sharedPrefs.getString(ACCESS_TOKEN, null)
        set(value) = sharedPrefs.setString(ACCESS_TOKEN, value)

    private fun SharedPreferences.setString(key: String, value: String?) = edit().putString(key, value).apply()

    // Generates and stores a random id on first access, then reads it back.
    override val applicationId: String
        get() {
            // An empty stored id counts as missing and gets replaced.
            val uuid = sharedPrefs.getString(APPLICATION_ID, null).takeUnless {
                it.isNullOrEmpty()
            }
            // On a miss, this stores a new UUID and reads again; apply() updates the in-memory map
            // at once, so the repeated read finds the id.
            return uuid ?: run {
                sharedPrefs.edit().putString(APPLICATION_ID, UUID.randomUUID().toString()).apply()
                applicationId
            }
        }

    companion object {
        private const val PREFERENCE_FILE = "politico_account_data"
        private const val APPLICATION_ID = "application_id"
        private const val USER_PROFILE = "user_profile"
        private const val ACCESS_TOKEN = "access_token"
    }
}
