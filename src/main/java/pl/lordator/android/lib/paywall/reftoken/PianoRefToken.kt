/*
 * Builds a signed reference token from a user id and email. mapToken serialises them with a
 * timestamp in seconds into JSON and encrypts it with AES in ECB mode under a key derived from the
 * secret. It encodes the ciphertext as URL-safe Base64 and appends, after "~~~", an HMAC-SHA256 of
 * that text keyed with the untruncated secret. One Cipher instance is created at construction and
 * reinitialised on each encryption.
 */
package pl.lordator.android.lib.paywall.reftoken

import android.text.TextUtils
import android.util.Base64
import com.evrolio.logger.RingLogger
import java.nio.charset.StandardCharsets
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class PianoRefToken(private val originalSecretKey: String) {
    companion object {
        private const val AES = "AES"
        private const val AES_ECB = "AES/ECB/NoPadding"
        private const val HMAC_SHA256 = "HmacSHA256"
        private val charset = StandardCharsets.UTF_8
        private const val DELIMITER = "~~~"
    }
    /**
     * Runs during construction, before the cipher is created, so doSecretKey must not depend on
     * other instance state.
     */
    private val secretKeySpec: SecretKeySpec = SecretKeySpec(doSecretKey(originalSecretKey).toByteArray(charset), AES)
    private var cipher: Cipher? = null
    init {
        try {
            cipher = Cipher.getInstance(AES_ECB)
        } catch (ex: Exception) {
            RingLogger.error("Cipher error: ${ex.message}")
        }
    }
    private fun doSecretKey(key: String): String {
        // Forces the key to exactly 32 characters: longer secrets are cut, and shorter ones are
        // filled with 'X', so "abc" becomes "abc" followed by 29 X's.
        var keyLocal = StringBuilder(key)
        if (key.length > 32) {
            keyLocal = StringBuilder().append(key.substring(0, 32))
        }
        while (keyLocal.length < 32) {
            keyLocal.append('X')
        }
        return keyLocal.toString()
    }
    private fun encodeBase64(data: ByteArray): String {
        var str = Base64.encodeToString(data, Base64.NO_WRAP)
        // Produces URL-safe Base64 with the trailing '=' padding removed.
        str = str.replace("=+$".toRegex(), "")
        str = str.replace("/".toRegex(), "_")
        str = str.replace("\\+".toRegex(), "-")
        return str
    }
    private fun addPadding(data: String, blockSize: Int): String {
        val builder = StringBuilder(data)
        // The cipher is set to NoPadding and needs whole blocks, so padding is always added:
        // between 1 and blockSize characters, each holding the pad length. For example, 20 bytes
        // with block size 16 get 12 characters of value 12, reaching 32 bytes, and exactly 16
        // bytes get a full extra block.
        val paddingSize = blockSize - (data.toByteArray(charset).size % blockSize)
        for (i in 0 until paddingSize) {
            builder.append(paddingSize.toChar())
        }
        return builder.toString()
    }
    private fun encrypt(data: String): ByteArray {
        if (TextUtils.isEmpty(data)) {
            throw Exception("Empty string")
        }
        try {
            cipher?.let {
                it.init(Cipher.ENCRYPT_MODE, secretKeySpec)
                val dataPadded = addPadding(data, it.blockSize)
                return it.doFinal(dataPadded.toByteArray(charset))
            }
        } catch (ex: Exception) {
            RingLogger.error("Encrypt error: ${ex.message}")
            throw Exception("Encrypt error: ${ex.message}")
        }
        return ByteArray(0)
    }
    private fun hashHmacSha256(secretKey: String, data: String): String {
        val contentDigest = Mac.getInstance(HMAC_SHA256)
        contentDigest.init(SecretKeySpec(secretKey.toByteArray(charset), HMAC_SHA256))
        val contentDigestValue = contentDigest.doFinal(data.toByteArray(charset))
        return encodeBase64(contentDigestValue)
    }
    private fun createJson(uid: String, email: String): String =
        """{"uid":${JSONObject.quote(uid)},"email":${JSONObject.quote(email)},"timestamp":${Date().time / 1000}}"""

    fun mapToken(uid: String, email: String): String {
        val obtainToken = createJson(uid, email)
        val firstPart = encodeBase64(encrypt(obtainToken))
        val hmacSha256 = hashHmacSha256(originalSecretKey, firstPart)
        return "$firstPart$DELIMITER$hmacSha256"
    }
}
