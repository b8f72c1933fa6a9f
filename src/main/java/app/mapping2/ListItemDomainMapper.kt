/*
 * Converts a list item fragment into a ListSectionItem, using Configuration to find the website
 * space for the item's URL. Only the main publication point URL is required. A missing id or
 * website space is logged and the item is still built. Nested parts go through their own mappers,
 * and list entries those mappers return as null are dropped.
 */
package app.mapping2

import app.adapter.ListItemFragment
import app.config2.Configuration
import app.news.ContentType
import app.section2.ListSectionItem
import content.mapper.toDomain
import kotlinx.datetime.Instant as DateTime
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

public fun ListItemFragment.toDomain(configuration: Configuration): ListSectionItem? {
    val context = LogContext("ListItemDomainMapper", "ListItemDTO.toDomain")
    // A missing id only produces a warning; mapping goes on and the item is built with a null id.
    val id: String? = id as? String
    if (id == null) {
        Logger.warning(
            message = "Can't get list item id with url: ${mainPublicationPoint.url}",
            category = LogCategory.MAPPING,
            context = context,
        )
    }
    val mainPublicationPointUrl = mainPublicationPoint.url as? String
    if (mainPublicationPointUrl == null) {
        Logger.error(
            message = "Can't get list item mainPublicationPointUrl for ${id}",
            category = LogCategory.MAPPING,
            context = context
        )
        return null
    }

    // This lookup needs the URL, which is why the URL check comes first. A null result is passed
    // on as null.
    val websitespaceUUID = configuration.getWebsitesSpaceByContentUrl(mainPublicationPointUrl)

    if (websitespaceUUID == null) {
        Logger.warning(
            message = "Can't get websiteSpaceUUID for $mainPublicationPointUrl",
            category = LogCategory.MAPPING,
            context = context,
        )
    }
    // A null kind defaults to Article, and prefix, lead and alternative teasers are fixed to null
    // or empty here. A date string that parse rejects throws out of this function instead of
    // giving null.
    return ListSectionItem(
        id = id,
        websiteSpaceUUID = websitespaceUUID,
        title = title,
        mainPublicationPointUrl = mainPublicationPointUrl,
        externalUrl = link?.url as? String,
        kind = kind?.toDomain() ?: ContentType.Article,
        flags = flags.map { it.code },
        prefix = null,
        alternativeTeasers = emptyList(),
        lead = null,
        extraTitles = titles.mapNotNull { it.toDomain() },
        authors = authors.mapNotNull { AuthorDomainMapper.toDomain(it.author) },
        creationDate = (date?.creationTime as? String)?.let(DateTime::parse),
        modificationDate = (date?.modificationTime as? String)?.let(DateTime::parse),
        image = image?.toDomain(),
        sources = listItemStoryFragment.sources.mapNotNull { it.toDomain() },
        topics = listItemStoryFragment.topics.mapNotNull { it.topic.toDomain() },
        license = license?.toDomain(),
    )
}
