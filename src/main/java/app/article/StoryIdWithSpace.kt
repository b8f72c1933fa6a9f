/*
 * Pairs a story id with its website space id, and equality compares both.
 */
package app.article

data class StoryIdWithSpace(
    val storyId: String,
    val websiteSpaceId: String,
)
