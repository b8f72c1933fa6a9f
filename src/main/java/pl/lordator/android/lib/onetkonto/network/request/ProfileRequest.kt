/*
 * Builds a JSON-RPC 2.0 get_profile call whose params are filled from the transient portal and
 * client ids.
 */
package pl.lordator.android.lib.onetkonto.network.request

import java.util.Date

/**
 * The request id defaults to the creation time in epoch milliseconds.
 */
data class ProfileRequest(
  @Transient val portalId: Int = 0,
  @Transient val clientId: String = "",
  val method: String = "get_profile",
  val params: ProfileRequestParams =
    ProfileRequestParams(
      portalId,
      clientId
    ),
  var id: Long = Date().time,
  var jsonrpc: String = "2.0"
)
