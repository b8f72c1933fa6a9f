/*
 * Same shape as StringFilterInput, but the in and notIn lists hold Any values.
 */
package app.filter

import com.apollographql.apollo.api.Optional

data class UuidFilterInput(
  val `in`: Optional<List<Any>?> = Optional.Absent,
  val notIn: Optional<List<Any>?> = Optional.Absent,
)
