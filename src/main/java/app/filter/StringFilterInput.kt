/*
 * Holds optional in and notIn string lists, each Absent by default.
 */
package app.filter

import com.apollographql.apollo.api.Optional

data class StringFilterInput(
  val `in`: Optional<List<String>?> = Optional.Absent,
  val notIn: Optional<List<String>?> = Optional.Absent,
)
