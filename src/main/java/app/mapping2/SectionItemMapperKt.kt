/*
 * Maps a GraphQL section item fragment to a ListSectionItem. It returns null when the url or title
 * is missing or when the item carries the mobile_app_exclude flag. Required fields log and stop
 * the mapping, while the id and website space only log a warning and pass null through. Nested
 * topics, sources, teasers, authors and extra titles are each mapped by their own mapper, and any
 * that map to null are dropped.
 */
package app.mapping2

import app.adapter.SectionItemFragment
import app.config2.Configuration
import app.news.ContentType
import app.section2.ListSectionItem
import content.mapper.toDomain
import kotlinx.datetime.Instant as DateTime
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

fun SectionItemFragment.toDomain(configuration: Configuration): ListSectionItem? {
    val log = LogContext("SectionItemDomainMapper", "SectionItemDTO.toDomain")

    // A missing id is only logged; the item is still mapped
    val id = this.id as? String ?: run {
        Logger.warning("Can't get section item id", LogCategory.MAPPING, log)
        null
    }

    // The url is required, so a missing url drops the item with an error log. It is read before
    // the website space because it is the key for that lookup.
    val url: String = this.url as? String ?: run {
        Logger.error("Can't get section item url for $id", LogCategory.MAPPING, log)
        return null
    }

    // A url with no matching website space keeps the item and sets websiteSpaceUUID to null.
    val websitesSpaceUUID = configuration.getWebsitesSpaceByContentUrl(url) ?: run {
        Logger.warning("Can't get websiteSpaceUUID for $url", LogCategory.MAPPING, log)
        null
    }

    val title: String = this.title ?: run {
        Logger.warning("Can't get section item title for $id", LogCategory.MAPPING, log)
        return null
    }

    // A missing role, or a role whose mapping yields null, falls back to Article.
    val contentType = this.role?.toDomain() ?: ContentType.Article

    val flags = this.flags?.map { it.code } ?: emptyList()

    // This is an exact match on flag codes, so a code such as "Mobile_App_Exclude" does not drop
    // the item.
    if (flags.contains("mobile_app_exclude")) return null

    val extraTitles = this.titles.mapNotNull { it.toDomain() }

    // A non-String creationTime gives no date. This value becomes creationDate below.
    val creationDate = (this.creationTime as? String)?.let { DateTime.parse(it) }

    // As with creationTime, a non-String modificationTime leaves modificationDate null.
    val lastEditDate = (this.modificationTime as? String)?.let { DateTime.parse(it) }

    val image = this.image?.toDomain()

    val sources = this.sources.mapNotNull { it.toDomain() }

    val topics = this.topics.map { it.toDomain() }.filterNotNull()

    val teasers = this.teasers.mapNotNull { TeaserDomainMapper.toDomain(it) }

    val authors = this.authors.mapNotNull { AuthorDomainMapper.toDomain(it) }

    val externalUrl = this.externalUrl as? String

    val license = this.license?.toDomain()

    return ListSectionItem(
        id = id,
        websiteSpaceUUID = websitesSpaceUUID,
        title = title,
        mainPublicationPointUrl = url,
        externalUrl = externalUrl,
        kind = contentType,
        flags = flags,
        license = license,
        prefix = this.prefix,
        alternativeTeasers = teasers,
        lead = this.lead,
        extraTitles = extraTitles,
        authors = authors,
        modificationDate = lastEditDate,
        creationDate = creationDate,
        image = image,
        sources = sources,
        topics = topics
    )
}
