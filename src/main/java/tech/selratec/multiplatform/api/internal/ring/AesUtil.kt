package tech.selratec.multiplatform.api.internal.ring

import io.ktor.utils.io.core.toByteArray
import app.logging.LogContext
import app.logging.Logger
import td.j_2
import vd.unhex

object AesUtil {

    /**
     * AES-256 needs exactly 32 key bytes.
     */
    private val key: ByteArray = "REPLACE_WITH_32_CHAR_AES_KEY____".toByteArray()

    /**
     * Decrypts a hex-encoded AES-256-CBC blob.
     *
     * The first 16 bytes are the IV; the rest is ciphertext. Returns an empty string
     * on any failure.
     */
    fun decrypt(encryptedData: String): String {
        try {
            // Input shorter than 16 bytes makes copyOfRange throw. The catch below turns that into
            // "".
            val array = encryptedData.unhex
            val iv = array.copyOfRange(0, 16)
            val cipherText = array.copyOfRange(16, array.size)
            return td.a_2
                .decryptAesCbc(cipherText, key, iv, j_2.PKCS7Padding)
                .decodeToString()
        } catch (e: Exception) {
            val context = LogContext(fileName = "AESUtil", function = "decrypt")
            Logger.error("Error during decryption: ${e.message}", context = context)
            return ""
        }
    }
}
