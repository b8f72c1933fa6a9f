/*
 * Maps an image content block from the API into a database entity. It copies the text and link
 * fields, turns alignment into its enum name and converts the nested image through
 * ImageEntityMapper.
 */
package app.entity.mapper

import app.news.ContentBlock
import entitymapping.ImageEntityMapper
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ImageBlockEntity

object ImageBlockMapper {

    internal fun toEntity(
        imageBlockApiDTO: ContentBlock.ImageBlock,
        index: Int,
    ): ImageBlockEntity {
        return ImageBlockEntity().apply {
            type = imageBlockApiDTO.type
            alignment = imageBlockApiDTO.alignment?.name
            alt = imageBlockApiDTO.alt
            description = imageBlockApiDTO.description
            image = imageBlockApiDTO.image?.let { ImageEntityMapper.toEntity(apiDTO = it) }
            // Roles go into a fresh Realm list, and a null roles list becomes an empty one.
            roles = realmListOf<String>().also { it.addAll(imageBlockApiDTO.roles.orEmpty()) }
            title = imageBlockApiDTO.title
            type = imageBlockApiDTO.type
            url = imageBlockApiDTO.url
            targetUrl = imageBlockApiDTO.targetUrl
            this.index = index
        }
    }
}
