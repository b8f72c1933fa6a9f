/*
 * Builds a Story from a story fragment. Required fields are checked in order, each returning null
 * with a warning: id, main publication point URL, the website space found for that URL in the
 * configuration, the caller's content space id and the creation time. Optional parts are mapped
 * afterwards, and list entries that fail their own mapping are dropped.
 */
package content.mapper

import app.adapter.StoryFragment
import app.config2.Configuration
import app.news.ContentType
import app.news.RelatedStory
import app.news.Story
import author.toDomain
import kotlinx.datetime.Instant as DateTime
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger

fun StoryFragment.toDomain(configuration: Configuration,
                   contentSpaceId: String?,
) : Story? {
    val logContext = LogContext("StoryDomainMapper", "toDomain")

    val id = id as? String ?: return Logger.warning(
        "Can't get story id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }

    val mainPublicationPointUrl = mainPublicationPoint.url as? String ?: return Logger.warning(
        "Can't get mainPublicationPointUrl for $id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }

    // The website space comes from the configuration by URL, so a story whose URL matches no
    // configured space is rejected.
    val websiteSpaceId = configuration.getWebsitesSpaceByContentUrl(
        mainPublicationPointUrl
    ) ?: return Logger.warning(
        "Can't get websiteSpaceUUID for $mainPublicationPointUrl", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }

    // Shadows the parameter with a non-null local; a null argument rejects the story.
    val contentSpaceId = contentSpaceId ?: return Logger.warning(
        "Can't get contentSpaceId for $id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }


    val creationTime = date?.creationTime as? String
    val modificationTime = date?.modificationTime as? String

    // Instant.parse expects an ISO-8601 instant and throws on a malformed string; only a missing
    // or non-String value takes the null return.
    val creationDate = creationTime?.let { DateTime.parse(it) } ?: return Logger.warning("Can't get creationTime for $id", LogConstants.LogCategory.DEFAULT, logContext).let { null }
    val modificationDate = modificationTime?.let { DateTime.parse(it) }

    // A missing kind defaults to Article.
    val contentType = kind?.toDomain() ?: ContentType.Article

    val authors = authors
        .mapNotNull { it.storyAuthorReferenceFragment.author.authorFragment.toDomain() }

    // Content and flags use map, so every entry is kept, unlike the lists mapped with mapNotNull.
    val rawContent = content.map { it.contentFragment.toDomain() }

    val sourceFlags = flags.map { it.termFragment.toDomain() }

    val linkUrl = link?.url as? String

    val titles = titles.mapNotNull { it.toDomain() }

    // Related stories with a null story or a non-String id are left out.
    val relatedStories = stories.mapNotNull { it.story?.toDomain() }

    val relatedTopics = topics.mapNotNull { it.topic.topicFragment.toDomain() }

    val extensions = extensions.map { it.extensionFragment.toDomain() }

    val license = license?.toDomain()
    // A title image is built only when both the image and its image fragment exist; caption, url
    // and crop sizes may each be null.
    val titleImages = image?.let { img ->
        val imgDTO = img.image?.imageFragment ?: return@let null

        imgDTO.toDomain(img.caption, img.url as? String, img.crop?.height, img.crop?.width)
    }

    val sources = sources.mapNotNull { it.toDomain() }

    return Story(id, websiteSpaceId, contentSpaceId, contentType, authors, rawContent, sourceFlags, linkUrl, mainPublicationPointUrl, title, titles, creationDate, modificationDate, license, relatedStories, relatedTopics, extensions, titleImages, sources)
}

fun StoryFragment.Story1.toDomain(): RelatedStory? {
    val logContext = LogContext("StoryDomainMapper", "toDomain")

    val id = id as? String ?: return Logger.warning(
        "Can't get related story id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }

    return RelatedStory(id, name)
}
