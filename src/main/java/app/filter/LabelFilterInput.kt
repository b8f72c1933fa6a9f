package app.filter

import optional.Optional2

/**
 * Name defaults to Absent, so LabelFilterInput() with no arguments sets no name field at all.
 */
data class LabelFilterInput(
  val name: Optional2<LabelNameFilterInput?> = Optional2.Absent,
)
