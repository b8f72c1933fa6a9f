/*
 * Converts the story and space id pair into the news model, field by field.
 */
package app.article

fun StoryIdWithSpace.toApiModel() =
    app.news.StoryIdWithSpace(
        storyId = this.storyId,
        websiteSpaceId = this.websiteSpaceId,
    )
