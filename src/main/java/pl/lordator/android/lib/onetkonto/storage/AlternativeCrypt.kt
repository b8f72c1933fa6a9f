/*
 * Encrypts and decrypts strings with a Tink AES-256-GCM AEAD primitive, and keeps a preference
 * flag that tells callers to use this path instead of the Keystore AES one. The constructor
 * registers the AEAD config, loads or creates the keyset, and builds the primitive. If that fails,
 * it only logs and leaves crypt null, so encrypt and decrypt then return "". Ciphertext travels as
 * Base64 text with empty associated data.
 */
package pl.lordator.android.lib.onetkonto.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AeadKeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.evrolio.logger.RingLogCategory
import com.evrolio.logger.RingLogger
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException

class AlternativeCrypt(context: Context, private val sharedPreferences: SharedPreferences) {
    private val logCategory by lazy { RingLogCategory.SSO }
    private lateinit var keySetHandle: KeysetHandle
    /**
     * Null until init succeeds; every use goes through a safe call, so a failed init yields ""
     * rather than an exception.
     */
    private var crypt: Aead? = null

    companion object {
        const val keySetName = "TintKeySetName"
        const val useAlternativeCryptKey = "useAlternativeCrypt"
    }

    init {
        try {
            // Registers the AEAD key managers that getPrimitive below relies on.
            AeadConfig.register()
            // The keyset is kept, encrypted by a master key in the Android Keystore, in its own
            // preferences file named keySetName; the first run generates an AES256_GCM keyset and
            // later runs load it.
            keySetHandle = AndroidKeysetManager.Builder()
                .withSharedPref(context,  keySetName, keySetName)
                .withKeyTemplate(AeadKeyTemplates.AES256_GCM)
                .withMasterKeyUri("android-keystore://my_master_key")
                .build()
                .keysetHandle

            crypt = keySetHandle.getPrimitive(Aead::class.java)
        } catch (e: GeneralSecurityException) {
            RingLogger.error(
                "Init alternative crypt security Exception: ${e.localizedMessage}",
                logCategory
            )
        } catch (e: IOException) {
            RingLogger.error(
                "Init alternative crypt IO Exception: ${e.localizedMessage}",
                logCategory
            )
        }
    }

    private fun base64Decode(input: String) = Base64.decode(input, Base64.DEFAULT)

    private fun base64Encode(input: ByteArray) = Base64.encodeToString(input, Base64.DEFAULT)

    fun decrypt(encryptedData: String): String {
        try {
            val encrypted = base64Decode(encryptedData)
            // A null crypt gives an empty array and so "". Malformed Base64 or a ciphertext that
            // fails authentication is logged and falls through to "".
            return String(crypt?.decrypt(encrypted, ByteArray(0)) ?: ByteArray(0), StandardCharsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            RingLogger.error("Decrypt GeneralSecurityException: ${e.localizedMessage}", logCategory)
        } catch (e: IllegalArgumentException) {
            RingLogger.error("Decrypt IllegalArgumentException: ${e.localizedMessage}", logCategory)
        }
        return ""
    }

    fun encrypt(textToEncrypt: String): String {
        try {
            val dataToEncrypt = ByteString.copyFrom(textToEncrypt.toByteArray(StandardCharsets.UTF_8))
            val encrypted = crypt?.encrypt(dataToEncrypt.toByteArray(), ByteArray(0))
            return encrypted?.let { base64Encode(encrypted) } ?: ""
        } catch (e: GeneralSecurityException) {
            RingLogger.error("Decrypt GeneralSecurityException: ${e.localizedMessage}", logCategory)
        } catch (e: IllegalArgumentException) {
            RingLogger.error("Decrypt IllegalArgumentException: ${e.localizedMessage}", logCategory)
        }
        return ""
    }

    fun useAlternativeCrypt() {
        val editor = sharedPreferences.edit()
        // apply writes in the background but updates the in-memory preferences at once, so
        // shouldUseAlternative sees true on the very next call.
        editor.putBoolean(useAlternativeCryptKey,true)
        editor.apply()
    }

    fun shouldUseAlternative(): Boolean = sharedPreferences.getBoolean(useAlternativeCryptKey, false)
}
