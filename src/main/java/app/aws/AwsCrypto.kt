package app.aws

import kotlinx.datetime.Clock
import io.ktor.util.hex
import io.ktor.utils.io.core.toByteArray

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
    fun hmacSHA256Global(textToEncode: String, key: ByteArray) = jj.a_2(key).doFinal(textToEncode.toByteArray())

    /**
     * Hashes [textToEncode] using the SHA-256 algorithm and returns the hash value as a hex string.
     */
    fun sha256Global(textToEncode: String): String = hex(hj.b_2().digest(textToEncode.toByteArray()))
}
