/*
 * Pairs optional gt and lt values, typed Any?, each Absent unless set.
 */
package app.filter

import com.apollographql.apollo.api.Optional

data class DateTimeFilterInput(
  val gt: Optional<Any?> = Optional.Absent,
  val lt: Optional<Any?> = Optional.Absent,
)
