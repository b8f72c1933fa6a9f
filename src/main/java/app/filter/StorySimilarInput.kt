package app.filter

import com.apollographql.apollo.api.Optional

/**
 * Neither property has a default, so both must be passed. Settings can be given Optional.Absent
 * explicitly, but id must be a non-null value.
 */
data class StorySimilarInput(
  val id: Any,
  val settings: Optional<Any?>,
)
