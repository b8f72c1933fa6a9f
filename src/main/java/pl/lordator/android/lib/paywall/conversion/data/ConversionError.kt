/*
 * PaywallError subtype that adds no members; only its type sets it apart.
 */
package pl.lordator.android.lib.paywall.conversion.data

class ConversionError(
    errorMessage: String = "",
    response: String = "",
    keysMap: Map<String, String> = emptyMap(),
) : PaywallError(errorMessage, response, keysMap)
