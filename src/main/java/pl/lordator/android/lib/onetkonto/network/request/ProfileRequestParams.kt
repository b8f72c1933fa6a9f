/*
 * Carries the portal and client ids sent as a profile request's params.
 */
package pl.lordator.android.lib.onetkonto.network.request

data class ProfileRequestParams(val portal_id: Int, val client_id: String)
