/*
 * Represents magic-link authorization failures as a sealed set of exceptions whose message is the
 * URL or the mismatch details, with an optional cause.
 */
package pl.lordator.android.appcoral.account

import android.net.Uri

sealed class MagicLinkAuthorizationError(
    url: String?,
    error: Exception?
) : Exception(url, error) {

    data class GenericWithError(val url : String?, val error : Exception?) : MagicLinkAuthorizationError(url, error)

    /**
     * The message joins both ids and the URL, and no cause is attached.
     */
    data class AppIdMismatchWithDetails(val expected : String, val urlAppId : String, val url : Uri?) : MagicLinkAuthorizationError("Expected: $expected, urlAppId: $urlAppId url: $url", null)
    data class LinkExpiredWithUrl(val url : String? = null) : MagicLinkAuthorizationError(url, null)
    data class MissingQueryParams(val url : String?) : MagicLinkAuthorizationError(url, null)
}
