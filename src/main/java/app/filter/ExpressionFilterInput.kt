package app.filter

import optional.Optional2

/**
 * Every matcher defaults to Absent, so set only the ones needed. A set value may still hold null,
 * because each type is nullable.
 */
data class ExpressionFilterInput(
  val eq: Optional2<String?> = Optional2.Absent,
  val startsAnyWordWith: Optional2<String?> = Optional2.Absent,
  val startsWith: Optional2<String?> = Optional2.Absent,
)
