/*
 * Pairs a story id with its website space id as one value.
 */
package app.news

data class StoryIdWithSpace(
    val storyId: String,
    val websiteSpaceId: String,
)
