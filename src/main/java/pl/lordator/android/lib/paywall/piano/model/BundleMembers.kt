/*
 * Moshi generates an adapter that reads a response code, an optional message and an optional list
 * of resources.
 */
package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleMembers(
  val code: Int,
  val message: String?,
  val resources: List<Resource>?
)
