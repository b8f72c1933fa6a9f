/*
 * Moshi model of one resource: the generated adapter needs rid, aid and name to be present, and
 * reads the external_id key into externalId.
 */
package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource(
  val rid: String,
  val aid: String,
  val name: String,
  val type: String?,
  @Json(name = "external_id")
  val externalId: String? = null
)
