/*
 * Decrypts stored strings through AlternativeCrypt once its flag is set, or else with AES/GCM
 * under the Keystore key from TokenGenerator. It reads the layout Encrypt writes: Base64 of
 * ciphertext with tag, followed by a 12-byte IV. A key that cannot be loaded, or a cipher failure,
 * sets the flag and returns "", so later calls take the alternative route.
 */
package pl.lordator.android.lib.onetkonto.storage

import android.text.TextUtils
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class Decrypt(private val alternativeCrypt: AlternativeCrypt) {
    private val tokenGenerator: TokenGenerator = TokenGenerator()

    private fun decryptAES(encryptedData: String): String {
        val secretKey = try {
            tokenGenerator.getSecretKey()
        } catch (exception: Exception) {
            // An unusable stored key takes the same fallback as a failed decrypt below.
            alternativeCrypt.useAlternativeCrypt()
            return EMPTY_STRING
        }
        val encryptedTokenBytes: ByteArray
        val actualEncryptedData: ByteArray
        val iv: ByteArray
        var cipher: Cipher

        // Empty input or a missing key returns "" without setting the flag.
        if (TextUtils.isEmpty(encryptedData) || secretKey == null) {
            return EMPTY_STRING
        }

        // The IV is stored after the ciphertext
        encryptedTokenBytes = Base64.decode(encryptedData, Base64.DEFAULT)
        // For 40 decoded bytes, bytes 0 to 27 are the ciphertext plus its 16-byte tag (GCM_T_LEN
        // is in bits), and bytes 28 to 39 are the IV.
        actualEncryptedData = encryptedTokenBytes.copyOfRange(0, encryptedTokenBytes.size - INITIALIZATION_VECTOR_LEN)
        iv = encryptedTokenBytes.copyOfRange(encryptedTokenBytes.size - INITIALIZATION_VECTOR_LEN, encryptedTokenBytes.size)
        cipher = Cipher.getInstance(Encrypt.TRANSFORMATION_AES)
        return try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(GCM_T_LEN, iv))
            String(cipher.doFinal(actualEncryptedData), Charsets.UTF_8)
        } catch (exception: Exception) {
            alternativeCrypt.useAlternativeCrypt()
            EMPTY_STRING
        }
    }

    fun decrypt(encryptedData: String): String {
        if (alternativeCrypt.shouldUseAlternative()) {
            return alternativeCrypt.decrypt(encryptedData)
        }
        return decryptAES(encryptedData)
    }

    companion object {
        const val INITIALIZATION_VECTOR_LEN = 12
        const val GCM_T_LEN = 128
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val EMPTY_STRING = ""
    }
}
