package app.bookmark

import app.article.Story
import app.section.SectionItem
import kotlinx.datetime.Instant

/**
 * A stored bookmark: the story's ids, what is kept of the story (its list item and its full
 * story, where stored) and when it was bookmarked.
 */
data class Bookmark(
    val storyId: String,
    val websiteSpaceId: String,
    val sectionItem: SectionItem?,
    val story: Story?,
    val updatedAt: Instant,
)
