/*
 * Two string ids and a mutable updatedAt Long, which takes part in equality.
 */
package app.article

data class BookmarkedStoryId(
    val storyId: String,
    val websiteSpaceId: String,
    var updatedAt: Long,
)
