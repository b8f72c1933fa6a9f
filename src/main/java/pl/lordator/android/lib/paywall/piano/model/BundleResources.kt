/*
 * Moshi model that pairs an optional bundle id with its optional list of resources.
 */
package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleResources(
  val bundleId: String?,
  val resources: List<Resource>?
)
