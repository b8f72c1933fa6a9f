package app.filter

import optional.Optional2

/**
 * IDs are typed Any, so no UUID format is checked here. List elements cannot be null.
 */
data class UuidFilterInput(
  val `in`: Optional2<List<Any>?> = Optional2.Absent,
  val notIn: Optional2<List<Any>?> = Optional2.Absent,
)
