package pl.lordator.android.lib.toolkit.basic

import android.os.Looper

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments and state.
 * If the Preconditions fail, an exception will be thrown.
 */
object Preconditions {

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference.
     * @return the non-null reference that was validated.
     * @throws IllegalStateException if `reference` is null.
     */
    @JvmStatic
    fun <T> checkNonNull(reference: T?, errorMessage: String?): T {
        // A null errorMessage falls back to a plain Object's toString text instead of failing. A
        // null reference raises IllegalStateException, not NullPointerException.
        if (reference == null) {
            throw IllegalStateException((errorMessage ?: Any()).toString())
        }
        return reference
    }

    /**
     * Checks if a [String] holds non-null, non-empty value.
     *
     * @param string       the String to check
     * @param errorMessage the message to return with the error.
     * @return the now validated String
     *
     * @throws IllegalArgumentException Thrown if the Strings fail the validation.
     */
    @JvmStatic
    @JvmOverloads
    fun checkNotEmpty(string: String?, errorMessage: String? = "String cannot be null neither empty"): String {
        // Whitespace-only strings pass. Only null and "" are rejected, and with
        // IllegalArgumentException rather than IllegalStateException.
        if (string == null || string.isEmpty()) {
            throw IllegalArgumentException((errorMessage ?: Any()).toString())
        }
        return string
    }

    @JvmStatic
    @SafeVarargs
    fun <T> checkNonNull(vararg references: T?) {
        // The references are only iterated, no element is checked.
        for (reference in references) {
        }
    }

    /**
     * Returns true on success, so the check can sit inside a boolean expression. On failure it
     * throws IllegalStateException.
     */
    @JvmStatic
    @JvmOverloads
    fun checkState(expression: Boolean, errorMessage: Any? = "Expression needs to be true"): Boolean {
        if (!expression) {
            throw IllegalStateException((errorMessage ?: Any()).toString())
        }
        return true
    }

    @JvmStatic
    fun ensureBackgroundThread() {
        // Compares thread identity with the main looper's thread. Any other thread passes, whether
        // or not it has a looper.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw RuntimeException("Cannot run in main thread - please run in background")
        }
    }
}
