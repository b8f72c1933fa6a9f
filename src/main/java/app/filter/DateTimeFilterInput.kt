package app.filter

import optional.Optional2

/**
 * Both bounds default to Absent, so either can be sent alone. The values are typed Any?, so no
 * date type is checked here.
 */
data class DateTimeFilterInput(
  val gt: Optional2<Any?> = Optional2.Absent,
  val lt: Optional2<Any?> = Optional2.Absent,
)
