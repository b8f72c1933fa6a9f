/*
 * Aggregates optional sub-filters for story fields, reusing UuidFilterInput, DateTimeFilterInput
 * and StringFilterInput across several fields. Every field defaults to Absent, so a caller sets
 * only the criteria it needs through named arguments.
 */
package app.filter

import com.apollographql.apollo.api.Optional

/**
 * canonical and main take plain Boolean values instead of a nested filter; the Optional<Boolean?>
 * type keeps Absent apart from an explicit null.
 */
data class StoryFilterInput(
  val author: Optional<UuidFilterInput?> = Optional.Absent,
  val canonical: Optional<Boolean?> = Optional.Absent,
  val category: Optional<UuidFilterInput?> = Optional.Absent,
  val collection: Optional<UuidFilterInput?> = Optional.Absent,
  val creationTime: Optional<DateTimeFilterInput?> = Optional.Absent,
  val expirationTime: Optional<DateTimeFilterInput?> = Optional.Absent,
  val flag: Optional<StringFilterInput?> = Optional.Absent,
  val id: Optional<UuidFilterInput?> = Optional.Absent,
  val kind: Optional<StringFilterInput?> = Optional.Absent,
  val main: Optional<Boolean?> = Optional.Absent,
  val marker: Optional<MarkerFilterInput?> = Optional.Absent,
  val modificationTime: Optional<DateTimeFilterInput?> = Optional.Absent,
  val source: Optional<UuidFilterInput?> = Optional.Absent,
  val title: Optional<ExpressionFilterInput?> = Optional.Absent,
  val topic: Optional<UuidFilterInput?> = Optional.Absent,
  val website: Optional<WebsitesFilterInput?> = Optional.Absent,
)
