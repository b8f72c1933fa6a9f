package app.filter

import optional.Optional2

/**
 * Neither property has a default, so both must be passed. Settings can be given Optional2.Absent
 * explicitly, but id must be a non-null value.
 */
data class StorySimilarInput(
  val id: Any,
  val settings: Optional2<Any?>,
)
