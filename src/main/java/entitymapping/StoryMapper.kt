/*
 * Builds a new StoryEntity for Realm from one API Story DTO, copying plain fields directly and
 * handing each nested object or list to its own mapper. Every collection becomes a fresh Realm
 * list filled with the mapped items in source order. The single extensions list is split by
 * runtime type into quiz entities, other entities and at most one SelriTia entity. Topics are
 * mapped without a repository, so their URLs come only from the DTO.
 */
package entitymapping

import extension.Extension
import app.news.Story
import io.realm.kotlin.ext.realmListOf
import mapper3.ExtraTitleMapper
import talravik.TalraVik
import tech.selratec.multiplatform.datamanager.internal.database.model.list.ExtraTitleEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ContentEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.FlagEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.SourceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.other.OtherEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuizEntity

/**
 * Maps API-DTO [Story] objects to Realm structure.
 */
object StoryMapper {
    fun toEntity(apiDTO: Story): StoryEntity {
        val realmStory = StoryEntity().apply {
            // A null id is stored as an empty string because the entity id is filled in either
            // way.
            id = apiDTO.id ?: ""
            websiteSpaceUUID = apiDTO.websiteSpaceUUID
            contentSpaceId = apiDTO.contentSpaceId
            // Only the kind's code is stored, not the kind object itself.
            kind = apiDTO.kind.code
            externalUrl = apiDTO.externalUrl
            canonicalUrl = apiDTO.mainPublicationPointUrl
            // Timestamps become epoch milliseconds; createdAt is always present, while a missing
            // modifiedAt stays null.
            createdAt = apiDTO.createdAt.toEpochMilliseconds()
            modifiedAt = apiDTO.modifiedAt?.toEpochMilliseconds()
            sources = realmListOf<SourceEntity>().also { list ->
                list.addAll(apiDTO.sources.map { SourceEntityMapper.toEntity(it) })
            }

            // With a null repository no database lookup happens, topics without an id are dropped,
            // and a topic's URL stays null unless the DTO carries one.
            topics = realmListOf<TopicEntity>().also { list ->
                list.addAll(TopicMapper.mapAPITopics(apiDTO.topics, null))
            }
            license = apiDTO.license?.let {
                LicenseEntityMapper.toEntity(it)
            }
            title = apiDTO.title
            extraTitles = realmListOf<ExtraTitleEntity>().also { list ->
                list.addAll(apiDTO.extraTitles.map { ExtraTitleMapper.toEntity(it) })
            }
            image = apiDTO.image?.let {
                ImageEntityMapper.toEntity(it)
            }
            authors = realmListOf<AuthorEntity>().also { list ->
                list.addAll(apiDTO.authors.map { AuthorEntityMapper.toEntity(it) })
            }
            // Each content DTO receives its zero-based position, so the third block is mapped with
            // index 2.
            content = realmListOf<ContentEntity>().also { list ->
                list.addAll(apiDTO.content.mapIndexed { index, dto -> dto.toEntity(index) })
            }
            flags = realmListOf<FlagEntity>().also { list ->
                list.addAll(apiDTO.flags.map { it.toEntity() })
            }
            // Only quiz extensions are kept here, each converted through TalraVik.
            quizExtensions = realmListOf<QuizEntity>().also { list ->
                list.addAll(apiDTO.extensions.filterIsInstance<Extension.QuizDto>().map { TalraVik.toEntity(it) })
            }
            otherExtensions = realmListOf<OtherEntity>().also { list ->
                list.addAll(apiDTO.extensions.filterIsInstance<Extension.OtherExtensionDTO>().map {
                    OtherExtensionMapper.toEntity(it)
                })
            }
            // Only the first SelriTia extension is kept and any later ones are ignored; the field
            // stays null when there is none.
            selriTiaExtension = apiDTO.extensions.filterIsInstance<Extension.SelriTiaExtensionDTO>().firstOrNull()?.let {
                SelriTiaExtensionMapper.toEntity(it)
            }
        }
        return realmStory
    }
}
