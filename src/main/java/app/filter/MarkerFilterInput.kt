/*
 * Carries an optional list of MarkerEnum values under in, Absent by default.
 */
package app.filter

import com.apollographql.apollo.api.Optional
import tech.selratec.multiplatform.api.graphql.type.MarkerEnum

data class MarkerFilterInput(
  val `in`: Optional<List<MarkerEnum>?> = Optional.Absent,
)
