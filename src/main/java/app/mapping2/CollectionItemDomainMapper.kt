/*
 * Maps a fetched collection and its items into a list section. The collection mapper takes each
 * recommendation's item fragment, runs it through the item mapper, drops nulls, caps the count,
 * and returns null when nothing is left. The item mapper reads shared fields from the item and
 * falls back to its story or external story for id, flags, titles, dates and authors. It drops
 * items with no URL, no title or the mobile_app_exclude flag, and only logs a missing id or
 * website space.
 */
package app.mapping2

import app.adapter.CollectionItemExternalStoryFragment
import app.adapter.CollectionItemFragment
import app.adapter.CollectionItemStoryFragment
import app.section2.AlternativeTeaser
import app.section2.ListSectionItem
import app.section2.Section
import app.config2.Configuration
import app.graphql.collection.GetCollectionQuery
import app.news.ContentType
import app.news.ExtraTitle
import app.news.Image
import app.news.License
import app.news.Source
import app.news.Topic
import author.Author
import content.mapper.toDomain
import kotlinx.datetime.Instant
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

internal abstract class CollectionItemDomainMapper {

    companion object {

        fun toDomain(
            collection: GetCollectionQuery.Collection,
            configuration: Configuration,
            maxItemsCount: Int
        ): Section.SingleSection? {
            // A recommendation without data or without an item fragment gives a null entry here.
            val collectionItemDTOs = collection.recommendations.map {
                it.recommendation.data?.collectionItemFragment
            }

            // Null fragments and items the item mapper rejects are both dropped.
            val sectionItemsAll: List<ListSectionItem?> = collectionItemDTOs.mapNotNull {
                if (it == null) null
                else toDomain(it, configuration)
            }

            // The cap applies after filtering. For example, 12 recommendations with 3 rejected and
            // maxItemsCount 5 give the first 5 of the 9 valid items. A count of 0 leaves the list
            // empty, so the method returns null, and take throws on a negative count.
            val sectionItems: List<ListSectionItem> = sectionItemsAll
                .mapNotNull { it }
                .take(maxItemsCount)

            if (sectionItems.isEmpty()) return null

            // The cursor is null, so this section offers no further page.
            return Section.SingleSection(
                title = collection.name,
                items = sectionItems,
                nextPageCursor = null
            )
        }

        fun toDomain(
            item: CollectionItemFragment,
            configuration: Configuration
        ): ListSectionItem? {
            val logContext =
                LogContext("CollectionItemFragmentDomainMapper", "CollectionItemFragment.toDomain")

            val story: CollectionItemStoryFragment? = item.content?.collectionItemStoryFragment
            val externalStory: CollectionItemExternalStoryFragment? =
                item.content?.collectionItemExternalStoryFragment

            // The story id wins over the external story id. A null id is only logged, and the item
            // is still built with a null id.
            val id = (story?.id as? String)
                ?: externalStory?.externalStoryId

            if (id == null) {
                Logger.instance.warning(
                    "Can't get section item id",
                    LogCategory.MAPPING,
                    logContext
                )
            }

            val itemUrl: String? = item.url as? String
            if (itemUrl == null) {
                Logger.instance.error(
                    "Can't get section item url for ${id}",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }
            // A missing website space is only logged; the item keeps a null websiteSpaceUUID.
            val websiteSpaceUUID: String? = configuration
                .getWebsitesSpaceByContentUrl(itemUrl)
            if (websiteSpaceUUID == null) {
                Logger.instance.warning(
                    "Can't get websiteSpaceUUID for $itemUrl",
                    LogCategory.MAPPING,
                    logContext
                )
            }

            val title: String? = item.title
            if (title == null) {
                Logger.instance.warning(
                    "Can't get section item title for ${id}",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }

            // The external URL comes only from a story's link, so external stories leave it null.
            val url: String? = story?.link?.url as? String

            val contentTypeStr = item.kind
            // A missing kind, or one whose mapping gives null, defaults to Article.
            val contentType: ContentType =
                contentTypeStr?.toDomain() ?: ContentType.Article

            val flags: List<String> =
                story?.flags?.map { it.code }
                    ?: emptyList()

            // Exclusion is checked after URL and title, so an excluded item missing either still
            // logs before it is dropped.
            val shouldExclude: Boolean = flags.contains("mobile_app_exclude")
            if (shouldExclude) {
                return null
            }

            val titles: List<ExtraTitle> =
                story?.titles?.mapNotNull {
                    it.toDomain()
                } ?: emptyList()

            val creationDateStr: String? = story?.date?.creationTime as? String
            val updateDateStr: String? = story?.date?.modificationTime as? String

            // Instant.parse expects ISO-8601 text and throws on anything else; only an absent
            // value gives null.
            val creationDate: Instant? = creationDateStr?.let { Instant.parse(it) }
            val updateDate: Instant? = updateDateStr?.let { Instant.parse(it) }

            val image: CollectionItemFragment.Image2? = item.image
            val imageDomain: Image? = image?.toDomain()

            val sources: List<Source> = item.sources
                .mapNotNull { it?.toDomain() }

            val topics: List<Topic> = item.topics
                .mapNotNull { it?.topic }
                .mapNotNull { it.toDomain() }

            // Item-level authors take priority; story authors are used only when none of the item
            // authors map.
            val authorsFromItemFragment: List<Author> = item.authors
                .mapNotNull { it?.author }
                .mapNotNull { AuthorDomainMapper.toDomain(it) }

            val authors: List<Author> =
                if (authorsFromItemFragment.isEmpty()) {
                    story?.authors
                        ?.mapNotNull { AuthorDomainMapper.toDomain(it.author) }
                        ?: emptyList()
                } else authorsFromItemFragment

            val license: License? = story?.license
                ?.toDomain()

            val prefix: String? = item.prefix

            // Collection items never carry alternative teasers.
            val alternativeTeasers: List<AlternativeTeaser> = emptyList()

            val summary: String? = item.summary

            return ListSectionItem(
                id = id,
                websiteSpaceUUID = websiteSpaceUUID,
                title = title,
                mainPublicationPointUrl = itemUrl,
                externalUrl = url,
                kind = contentType,
                flags = flags,
                license = license,
                prefix = prefix,
                alternativeTeasers = alternativeTeasers,
                lead = summary,
                extraTitles = titles,
                authors = authors,
                modificationDate = updateDate,
                creationDate = creationDate,
                image = imageDomain,
                sources = sources,
                topics = topics,
            )
        }
    }
}
