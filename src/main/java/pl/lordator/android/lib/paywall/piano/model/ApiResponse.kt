package pl.lordator.android.lib.paywall.piano.model

/**
 * Common part of the paywall API's responses: code 0 means success.
 */
interface ApiResponse {
    val code: Int
    val message: String?
}
