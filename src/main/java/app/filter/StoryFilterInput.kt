package app.filter

import optional.Optional2

/**
 * Every field defaults to Absent, so StoryFilterInput() with no arguments sets nothing, and named
 * arguments choose only the needed fields. Because each type is nullable, a field can also carry
 * null.
 */
data class StoryFilterInput(
  val author: Optional2<UuidFilterInput?> = Optional2.Absent,
  val canonical: Optional2<Boolean?> = Optional2.Absent,
  val category: Optional2<UuidFilterInput?> = Optional2.Absent,
  val collection: Optional2<UuidFilterInput?> = Optional2.Absent,
  val creationTime: Optional2<DateTimeFilterInput?> = Optional2.Absent,
  val expirationTime: Optional2<DateTimeFilterInput?> = Optional2.Absent,
  val flag: Optional2<StringFilterInput?> = Optional2.Absent,
  val id: Optional2<UuidFilterInput?> = Optional2.Absent,
  val kind: Optional2<StringFilterInput?> = Optional2.Absent,
  val main: Optional2<Boolean?> = Optional2.Absent,
  val marker: Optional2<MarkerFilterInput?> = Optional2.Absent,
  val modificationTime: Optional2<DateTimeFilterInput?> = Optional2.Absent,
  val source: Optional2<UuidFilterInput?> = Optional2.Absent,
  val title: Optional2<ExpressionFilterInput?> = Optional2.Absent,
  val topic: Optional2<UuidFilterInput?> = Optional2.Absent,
  val website: Optional2<WebsitesFilterInput?> = Optional2.Absent,
)
