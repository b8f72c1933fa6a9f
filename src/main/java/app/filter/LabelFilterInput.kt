/*
 * Wraps one optional LabelNameFilterInput under name, Absent unless given.
 */
package app.filter

import com.apollographql.apollo.api.Optional

data class LabelFilterInput(
  val name: Optional<LabelNameFilterInput?> = Optional.Absent,
)
