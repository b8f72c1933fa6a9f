/*
 * Keeps the access token, refresh token and user profile as encrypted Base64 strings in a private
 * preferences file, and the access token expiry as a plain long. Writes go through encrypt and
 * reads through decrypt. Both remove the entry when the value is empty or the crypto step yields
 * "", so an unreadable value is dropped. Encrypt and Decrypt are built lazily around one
 * AlternativeCrypt that stores its flag in this same file, so a failure seen by either switches
 * both.
 */
package pl.lordator.android.lib.onetkonto.storage

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.Date

class SecureSharedPreferences(context: Context) {
    private val pref: SharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
    /**
     * Built eagerly, so Tink setup runs on construction even when only the expiry is read.
     */
    private val alternativeCrypt = AlternativeCrypt(context, pref)
    private val decryptor by lazy { createDecrypt(this) }
    private val encryptor by lazy { createEncrypt(this) }

    private fun getValueForKey(key: String) = pref.getString(key, EMPTY_STRING)

    private fun decrypt(encryptedData: String, preferenceKey: String): String {
        if (TextUtils.isEmpty(encryptedData)) {
            pref.edit().remove(preferenceKey).apply()
            return ""
        } else {
            val data = decryptor.decrypt(encryptedData)
            // A failed decryption returns "", so the unreadable entry is deleted and the next read
            // finds it absent.
            if (data.isEmpty()) {
                pref.edit().remove(preferenceKey).apply()
            }
            return data
        }
    }

    private fun encrypt(data: String, preferenceKey: String): String {
        if (TextUtils.isEmpty(data)) {
            pref.edit().remove(preferenceKey).apply()
            return ""
        } else {
            val encrypted = encryptor.encrypt(data)
            // This removal is queued before the caller's persistValueForKey, so after a failure
            // the key ends up holding "" rather than being absent.
            if (encrypted.isEmpty()) {
                pref.edit().remove(preferenceKey).apply()
            }
            return encrypted
        }
    }

    private fun persistValueForKey(key: String, encryptedData: String) {
        val editor = pref.edit()
        editor.putString(key, encryptedData)
        editor.apply()
    }

    fun accessToken() : String = decrypt(getValueForKey(PREF_ACCESS_TOKEN) ?: "", PREF_ACCESS_TOKEN)

    /**
     * A missing expiry reads as the current time, that is, as expiring now.
     */
    fun expireAccessToken()  = pref.getLong(PREF_EXPIRE_ACCESS_TOKEN, Date().time)

    fun refreshToken() : String {
        val refreshToken = getValueForKey(PREF_REFRESH_TOKEN)
        // Unlike accessToken, a missing or empty value returns here without touching the
        // preferences.
        if (refreshToken == EMPTY_STRING || refreshToken == null) {
            return ""
        }
        return decrypt(refreshToken, PREF_REFRESH_TOKEN)
    }

    fun userProfile(): String? {
        val encryptedUserProfile = getValueForKey(PREF_USER_PROFILE)
                // null means nothing is stored; "" comes back when stored data fails to decrypt.
                if (encryptedUserProfile == null || encryptedUserProfile == EMPTY_STRING) {
                    return null
                }
                return decrypt(encryptedUserProfile, PREF_USER_PROFILE)
            }


    fun saveAccessToken(textToEncrypt: String): String {
        val encryptedData = encrypt(textToEncrypt, PREF_ACCESS_TOKEN)
        persistValueForKey(PREF_ACCESS_TOKEN, encryptedData)
        return encryptedData
    }

    fun saveExpireAccessToken(expireAccessToken: Long) {
        val editor = pref.edit()
        editor.putLong(PREF_EXPIRE_ACCESS_TOKEN, expireAccessToken)
        editor.apply()
    }

    fun saveRefreshToken(textToEncrypt: String) {
        val encryptedData = encrypt(textToEncrypt, PREF_REFRESH_TOKEN)
        persistValueForKey(PREF_REFRESH_TOKEN, encryptedData)
    }

    fun saveUserProfile(textToEncrypt: String) {
        val encryptedData = encrypt(textToEncrypt, PREF_USER_PROFILE)
        persistValueForKey(PREF_USER_PROFILE, encryptedData)
    }

    fun removeAllData() {
        // The AlternativeCrypt flag and the Tink keyset stay in place.
        pref.edit()
                .remove(PREF_EXPIRE_ACCESS_TOKEN)
                .remove(PREF_ACCESS_TOKEN)
                .remove(PREF_USER_PROFILE)
                .remove(PREF_REFRESH_TOKEN)
                .apply()
    }

    companion object {
        private const val PREF_FILE_NAME = "OnetAccountSettings"
        private const val PREF_ACCESS_TOKEN = "access"
        private const val PREF_EXPIRE_ACCESS_TOKEN = "expireat"
        private const val PREF_REFRESH_TOKEN = "refresh"
        private const val PREF_USER_PROFILE = "profile"
        private const val EMPTY_STRING = ""

        private fun createEncrypt(preferences: SecureSharedPreferences) = Encrypt(preferences.alternativeCrypt)

        private fun createDecrypt(preferences: SecureSharedPreferences) = Decrypt(preferences.alternativeCrypt)
    }

}
