/*
 * Converts a stored StoryEntity into the domain Story, handing each nested part to its own mapper.
 * Content blocks are mapped first. For video and live video kinds, EmbedPicker then removes one
 * block from that list, and the header mapper receives it. Stored epoch-millisecond timestamps
 * become Instants, and URL strings become Url values.
 */
package selritia.mapper

import app.article.Story
import app.selritia.SelritiaConfig
import app.selritia.mapper.SelritiaStoryMapper
import mapper.DomainMapper
import io.ktor.http.Url
import kotlinx.datetime.Instant
import mapper.ExtraTitleMapper
import mapper.LicenseMapper
import extensions.StoryItemsMapper
import story.mapper.StoryMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

internal class StoryEntityMapper(
    private val selritiaConfig: SelritiaConfig
) : DomainMapper<StoryEntity, Story> {

    override fun toDomain(entity: StoryEntity): Story {
        // A fresh SelritiaStoryMapper is built on each call from the injected config.
        val mapper = SelritiaStoryMapper(selritiaConfig)

        @Suppress("DuplicatedCode")
        val blocks = mapper.toDomain(entity).toMutableList()
        // For video stories, take the primary embed block out of the content and hand it to the header.
        val forPlayer = when {
            // Video and LiveVideo take the same branch. Any other kind, or a video story with no
            // MvpVideo or Embed block, leaves forPlayer null and the block list unchanged.
            entity.kind == app.article.ArticleType.Video.code -> {
                EmbedPicker.selectPrimaryEmbed(blocks)
            }
            entity.kind == app.article.ArticleType.LiveVideo.code -> {
                EmbedPicker.selectPrimaryEmbed(blocks)
            }
            else -> null
        }
        // canonicalUrl is always parsed as a Url. externalUrl, image, license and modifiedAt are
        // mapped only when present. modifiedAt is widened with toLong before it becomes an
        // Instant.
        return Story(
            id = entity.id,
            websiteSpaceUUID = entity.websiteSpaceUUID,
            contentSpaceId = entity.contentSpaceId,
            kind = BlockTypeMapper.toDomain(entity.kind),
            authors = entity.authors.map { AuthorEntityMapper.toDomain(it) },
            blocks = blocks,
            flags = entity.flags.map { FlagEntityMapper.toDomain(it) },
            title = entity.title,
            extraTitles = entity.extraTitles.map { ExtraTitleMapper.toDomain(it) },
            canonicalUrl = Url(entity.canonicalUrl),
            externalUrl = entity.externalUrl?.let { Url(it) },
            topics = entity.topics.map { TopicMapper.toDomain(it) },
            extensions = StoryItemsMapper.toDomain(entity),
            updatedAt = Instant.fromEpochMilliseconds(entity.updatedAt),
            image = entity.image?.let { ImageEntityMapper.toDomain(it) },
            header = StoryMapper.toDomain(entity, forPlayer),
            createdAt = Instant.fromEpochMilliseconds(entity.createdAt),
            sources = entity.sources.map { SourceEntityMapper.toDomain(it) },
            license = entity.license?.let { LicenseMapper.toDomain(it) },
            modifiedAt = entity.modifiedAt?.let { Instant.fromEpochMilliseconds(it.toLong()) },
        )
    }
}
