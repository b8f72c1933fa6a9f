package app.filter

import optional.Optional2

/**
 * `in` is backquoted as a Kotlin keyword. Each list may be null, but its elements are non-null
 * Strings.
 */
data class StringFilterInput(
  val `in`: Optional2<List<String>?> = Optional2.Absent,
  val notIn: Optional2<List<String>?> = Optional2.Absent,
)
