package app.aws

import kotlinx.datetime.Clock
import io.ktor.util.hex
import io.ktor.utils.io.core.toByteArray
import org.kotlincrypto.hash.sha2.SHA256
import org.kotlincrypto.macs.hmac.sha2.HmacSHA256

internal object AwsCrypto {

    /**
     * The current UTC time as an ISO 8601 basic string.
     */
    fun getAmzDate(): String {
        // Drops fractional seconds and any trailing Z, then strips '-' and ':' to give the ISO
        // 8601 basic form.
        val paddedTimestamp = Clock.System.now()
            .toString()
            .substringBefore(".")
            .removeSuffix("Z")
            .replace("-", "")
            .replace(":", "")

        // Z is added back once, so the result ends in exactly one Z.
        return "${paddedTimestamp}Z"
    }

    /**
     * Computes the HMAC-SHA-256 of [textToEncode] using the specified [key].
     */
    fun hmacSHA256Global(textToEncode: String, key: ByteArray) = HmacSHA256(key).doFinal(textToEncode.toByteArray())

    /**
     * Hashes [textToEncode] using the SHA-256 algorithm and returns the hash value as a hex string.
     */
    fun sha256Global(textToEncode: String): String = hex(SHA256().digest(textToEncode.toByteArray()))
}
