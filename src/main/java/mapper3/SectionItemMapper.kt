/*
 * Flattens a section item, either the list API model or the SectionItem model, into a
 * SectionItemEntity for the Realm database. Both overloads fill the constructor positionally in
 * the same order. They hand nested objects to the license, teaser, extra-title, author, image,
 * source and topic mappers, and copy each collection into a new realm list. Dates are stored as
 * epoch milliseconds, or null when absent.
 */
package mapper3

import app.section.SectionItem
import app.section2.ListSectionItem
import entitymapping.AuthorEntityMapper
import entitymapping.ImageEntityMapper
import entitymapping.SourceEntityMapper
import entitymapping.TopicMapper
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.list.AlternativeTeaserEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.ExtraTitleEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.SourceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

object SectionItemMapper {

    /**
     * Arguments are positional, so their order must match SectionItemEntity's constructor, and
     * moving one silently shifts values between fields of the same type, such as the several
     * nullable Strings; widgetName is stored as given.
     */
    internal fun toEntity(
        sectionItemApiDTO: ListSectionItem,
        widgetName: String?,
        topicsRepository: TopicRepository,
    ): SectionItemEntity =
            SectionItemEntity(
                    sectionItemApiDTO.id,
                    sectionItemApiDTO.websiteSpaceUUID,
                    widgetName,
                    sectionItemApiDTO.title,
                    sectionItemApiDTO.mainPublicationPointUrl,
                    sectionItemApiDTO.externalUrl,
                    sectionItemApiDTO.kind.code,
                    realmListOf<String>().apply {
                        // Flags are copied into a new realm list instead of the source list being
                        // passed on, and an empty source gives an empty list, not null.
                        addAll(sectionItemApiDTO.flags)
                    },
                    sectionItemApiDTO.license?.let { LicenseMapper.toEntity(it) },
                    sectionItemApiDTO.prefix,
                    realmListOf<AlternativeTeaserEntity>().apply {
                        addAll(sectionItemApiDTO.alternativeTeasers.map { AlternativeTeaserMapper.toEntity(it) })
                    },
                    sectionItemApiDTO.lead,
                    realmListOf<ExtraTitleEntity>().apply {
                        addAll(sectionItemApiDTO.extraTitles.map { ExtraTitleMapper.toEntity(it) })
                    },
                    realmListOf<AuthorEntity>().apply {
                        // Authors, like teasers and extra titles, are mapped element by element,
                        // so the stored list keeps the input order and length.
                        addAll(sectionItemApiDTO.authors.map { AuthorEntityMapper.toEntity(it) })
                    },
                    sectionItemApiDTO.modificationDate?.toEpochMilliseconds(),
                    sectionItemApiDTO.creationDate?.toEpochMilliseconds(),
                    sectionItemApiDTO.image?.let { ImageEntityMapper.toEntity(it) },
                    realmListOf<SourceEntity>().apply {
                        addAll(sectionItemApiDTO.sources.map { SourceEntityMapper.toEntity(it) })
                    },
                    realmListOf<TopicEntity>().apply {
                        // TopicMapper resolves topics through the repository instead of mapping
                        // them field by field here, and the list holds whatever that call returns.
                        addAll(TopicMapper.mapTopicApiDTOs(sectionItemApiDTO.topics, topicsRepository))
                    }
            )


    /**
     * In this overload for SectionItem there is no widget name, so null fills that slot, and the
     * canonical and external urls are stored through toString().
     */
    internal fun toEntity(
        sectionItem: SectionItem,
        topicsRepository: TopicRepository,
    ): SectionItemEntity =
            SectionItemEntity(
                    sectionItem.id,
                    sectionItem.websiteSpaceUUID,
                    null,
                    sectionItem.title,
                    sectionItem.canonicalUrl.toString(),
                    sectionItem.externalUrl.toString(),
                    sectionItem.kind.code,
                    realmListOf<String>().apply {
                        addAll(sectionItem.flags)
                    },
                    sectionItem.license?.let {  LicenseMapper.toEntity(it) },
                    sectionItem.prefix,
                    realmListOf<AlternativeTeaserEntity>().apply {
                        addAll(sectionItem.alternativeTeasers.map { AlternativeTeaserMapper.toEntity(it) })
                    },
                    sectionItem.lead,
                    realmListOf<ExtraTitleEntity>().apply {
                        addAll(sectionItem.extraTitles.map { ExtraTitleMapper.toEntity(it) })
                    },
                    realmListOf<AuthorEntity>().apply {
                        addAll(sectionItem.authors.map { AuthorEntityMapper.toEntity(it) })
                    },
                    sectionItem.modificationDate?.toEpochMilliseconds(),
                    sectionItem.creationDate?.toEpochMilliseconds(),
                    sectionItem.image?.let { ImageEntityMapper.toEntity(it) },
                    realmListOf<SourceEntity>().apply {
                        addAll(sectionItem.sources.map { SourceEntityMapper.toEntity(it) })
                    },
                    realmListOf<TopicEntity>().apply {
                        // Story topics use mapStoryTopics, where the list overload uses
                        // mapTopicApiDTOs, and both receive the same repository.
                        addAll(TopicMapper.mapStoryTopics(sectionItem.topics, topicsRepository))
                    }
            )
}
