/*
 * Copies an embed content block from the API into a new database entity, storing alignment by enum
 * name and the caller's position as index.
 */
package app.entity.mapper

import app.news.ContentBlock
import entitymapping.EmbedEntityMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.EmbedBlockEntity

object EmbedBlockMapper {

    fun toEntity(
        embedBlockApiDTO: ContentBlock.EmbedBlock,
        index: Int,
    ): EmbedBlockEntity {
        return EmbedBlockEntity().apply {
            this.alignment = embedBlockApiDTO.alignment?.name
            this.description = embedBlockApiDTO.description
            // A null embed stays null instead of being mapped.
            this.embed = embedBlockApiDTO.embed?.let { EmbedEntityMapper.toEntity(it) }
            this.title = embedBlockApiDTO.title
            this.type = embedBlockApiDTO.type
            this.index = index
        }
    }
}
