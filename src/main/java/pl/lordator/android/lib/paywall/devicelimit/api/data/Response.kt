package pl.lordator.android.lib.paywall.devicelimit.api.data

/**
 * Exactly one of success or error is set.
 */
internal class Response(
    val success: Success? = null,
    val error: Error? = null
)
