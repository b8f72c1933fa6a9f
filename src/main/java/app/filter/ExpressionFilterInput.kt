/*
 * Groups three optional string match values, eq, startsAnyWordWith and startsWith, each Absent by
 * default.
 */
package app.filter

import com.apollographql.apollo.api.Optional

data class ExpressionFilterInput(
  val eq: Optional<String?> = Optional.Absent,
  val startsAnyWordWith: Optional<String?> = Optional.Absent,
  val startsWith: Optional<String?> = Optional.Absent,
)
