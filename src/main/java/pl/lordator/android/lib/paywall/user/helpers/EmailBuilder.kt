/*
 * Builds fake-user emails from a uid and recognizes them by their shared domain suffix; it also
 * produces random alphanumeric strings.
 */
package pl.lordator.android.lib.paywall.user.helpers

class EmailBuilder() {
    companion object {
        private const val fakeUserEmailDomain = "@mobile.app"
        private const val platformPrefix = "and"
        fun isFakeEmail(email: String): Boolean {
            return email.endsWith(fakeUserEmailDomain)
        }
    }

    fun buildFakeEmailFromUid(uid: String): String {
        return "$uid$platformPrefix$fakeUserEmailDomain"
    }

    /**
     * A length of zero or less gives an empty string because the range is empty.
     */
    fun buildRandom(length: Int): String {
        return (1..length)
                .map { (('A'..'Z') + ('a'..'z') + ('0'..'9')).random() }
                .joinToString("")
    }
}
