/*
 * Another PaywallError subtype with no members, told apart from ConversionError only by type.
 */
package pl.lordator.android.lib.paywall.conversion.data

class ExternalConversionError(
    errorMessage: String = "",
    response: String = "",
    keysMap: Map<String, String> = emptyMap(),
) : PaywallError(errorMessage, response, keysMap)
