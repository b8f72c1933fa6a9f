/*
 * Throwable that holds a response string and key map besides its internally exposed message.
 */
package pl.lordator.android.lib.paywall.conversion.data

open class PaywallError(
    errorMessage: String = "",
    val response: String = "",
    val keysMap: Map<String, String> = emptyMap(),
) : Throwable(errorMessage) {
    internal val errorMessage: String = errorMessage
}
