/*
 * Builds a group block entity from the API block, keeping alignment as its enum name or null, plus
 * the caller's position.
 */
package app.entity.mapper

import app.news.ContentBlock
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.GroupBlockEntity

fun ContentBlock.GroupBlock.toEntity(index: Int): GroupBlockEntity =
    GroupBlockEntity().apply {
        alignment = this@toEntity.alignment?.name
        name = this@toEntity.name
        type = this@toEntity.type
        this.index = index
    }
