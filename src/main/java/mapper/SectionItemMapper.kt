/*
 * Builds a domain SectionItem from its stored entity, copying plain fields and delegating nested
 * parts (teasers, titles, authors, image, sources, topics, license, kind) to their own mappers.
 * Other mappers here reach it for single, optional and listed items, so changes to it affect every
 * section item.
 */
package mapper

import app.section.SectionItem
import mapper.DomainMapper
import io.ktor.http.Url
import kotlinx.datetime.Instant
import selritia.mapper.AuthorEntityMapper
import selritia.mapper.BlockTypeMapper
import selritia.mapper.ImageEntityMapper
import selritia.mapper.SourceEntityMapper
import selritia.mapper.TopicMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionItemEntity

internal object SectionItemMapper : DomainMapper<SectionItemEntity, SectionItem> {
    override fun toDomain(entity: SectionItemEntity): SectionItem {
        // Inside with, bare names such as title and lead are read from the entity.
        return with(entity) {
            SectionItem(
                id = storyId.ifEmpty { null },
                websiteSpaceUUID = websiteSpaceUUID.ifEmpty { null },
                title = title,
                canonicalUrl = Url(canonicalUrl),
                externalUrl = externalUrl?.let { Url(it) },
                kind = BlockTypeMapper.toDomain(kind),
                flags = flags,
                license = license?.let { LicenseMapper.toDomain(it) },
                prefix = prefix,
                alternativeTeasers = alternativeTeasers.map { AlternativeTeaserMapper.toDomain(it) },
                lead = lead,
                extraTitles = extraTitles.map { ExtraTitleMapper.toDomain(it) },
                authors = authors.map { AuthorEntityMapper.toDomain(it) },
                modificationDate = modificationDate?.let { Instant.fromEpochMilliseconds(it) },
                creationDate = creationDate?.let { Instant.fromEpochMilliseconds(it) },
                image = image?.let { ImageEntityMapper.toDomain(it) },
                sources = sources.map { SourceEntityMapper.toDomain(it) },
                topics = topics.map { TopicMapper.toDomain(it) }
            )
        }
    }
}
