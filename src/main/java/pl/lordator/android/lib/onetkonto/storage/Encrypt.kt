/*
 * Encrypts strings with AES/GCM under the Keystore key, or through AlternativeCrypt once the flag
 * is set; any failure sets that flag and returns "". One cipher per instance is reinitialised on
 * each call. Since no IV is passed, the provider picks one, and it is read back after doFinal.
 */
package pl.lordator.android.lib.onetkonto.storage

import android.util.Base64
import javax.crypto.Cipher

class Encrypt(private val alternativeCrypt: AlternativeCrypt) {
    private val cipher by lazy { createCipher() }
    private val tokenGenerator = TokenGenerator()

    private fun encryptAES(textToEncrypt: String): String {
        val encryptedData = try {
            cipher.init(Cipher.ENCRYPT_MODE, tokenGenerator.getKey())
            cipher.doFinal(textToEncrypt.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            alternativeCrypt.useAlternativeCrypt()
            return ""
        }
        val iv = cipher.iv
        // The IV is appended after the ciphertext
        val copyEncryptedData = ByteArray(encryptedData.size + iv.size)
        System.arraycopy(encryptedData, 0, copyEncryptedData, 0, encryptedData.size)
        System.arraycopy(iv, 0, copyEncryptedData, encryptedData.size, iv.size)
        val encodedData = try {
            Base64.encode(copyEncryptedData, Base64.DEFAULT)
        } catch (e: RuntimeException) {
            alternativeCrypt.useAlternativeCrypt()
            return ""
        }
        // trim drops the trailing newline that Base64.DEFAULT appends.
        return String(encodedData, Charsets.UTF_8).trim()
    }

    fun encrypt(textToEncrypt: String)  = if (alternativeCrypt.shouldUseAlternative()) alternativeCrypt.encrypt(textToEncrypt) else encryptAES(textToEncrypt)

    companion object {
        const val TRANSFORMATION_AES = "AES/GCM/NoPadding"
        private fun createCipher() = Cipher.getInstance(TRANSFORMATION_AES)
    }
}
