/*
 * Gson-serialized token check request whose rnd field defaults to a fresh random string on each
 * construction.
 */
package serverdata

import com.google.gson.annotations.SerializedName

data class TokenValidationRequest(
    @SerializedName("token_id") val tokenId: String,
    @SerializedName("rnd") val random: String = randomString(),
    val factor: Int = 1
) {
    private companion object {
        const val RANDOM_LENGTH = 11
        const val ALPHA_NUMERIC_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

        // Builds RANDOM_LENGTH characters picked from ALPHA_NUMERIC_STRING.
        fun randomString(): String {
            val builder = StringBuilder()
            var count = RANDOM_LENGTH
            // Because count-- compares before it decrements, the loop runs exactly RANDOM_LENGTH
            // (11) times.
            while (count-- != 0) {
                // Math.random() is always below 1, so the index stays within 0..61, the 62
                // characters of the alphabet.
                val character = (Math.random() * ALPHA_NUMERIC_STRING.length).toInt()
                builder.append(ALPHA_NUMERIC_STRING[character])
            }
            return builder.toString()
        }
    }
}
