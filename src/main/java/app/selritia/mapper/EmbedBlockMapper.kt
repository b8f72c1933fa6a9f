/*
 * Turns a stored embed block into a content block: an embed of the pulse video kind that has a url
 * becomes a video block, and every other embed is copied into a generic embed block.
 */
package app.selritia.mapper

import app.article.ContentBlock
import mapper.DomainMapper
import io.ktor.http.Url
import selritia.mapper.ContentAlignmentMapper
import selritia.mapper.EmbedEntityMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.EmbedBlockEntity

internal object EmbedBlockMapper : DomainMapper<EmbedBlockEntity, ContentBlock?> {
    private fun isPulseVideo(entity: EmbedBlockEntity): Boolean {
        return entity.embed?.kind == "pulsevideo" && entity.embed?.url != null
    }

    private fun buildVideoBlock(entity: EmbedBlockEntity): ContentBlock.MvpVideo? {
        val embedUrl = entity.embed?.url ?: return null

        // The id is the text after the first marker that matches, tried in this order; for
        // example, a url ending in pulsevideo.eu/xyz gives xyz.
        val videoId =
            embedUrl.split("embed.videos.evrolio.com/").getOrNull(1)
                ?: embedUrl.split("pulsevideo.eu/").getOrNull(1) ?: return null

        return ContentBlock.MvpVideo(videoId, entity.embed?.image?.url?.let(::Url))
    }

    override fun toDomain(entity: EmbedBlockEntity): ContentBlock? {
        return if (isPulseVideo(entity)) {
            // A pulse video whose url has neither marker returns null here rather than falling
            // back to a generic embed.
            buildVideoBlock(entity)
        } else {
            ContentBlock.Embed(
                entity.alignment?.let(ContentAlignmentMapper::toDomain),
                entity.description,
                entity.embed?.let(EmbedEntityMapper::toDomain),
                entity.title,
                entity.type,
            )
        }
    }
}
