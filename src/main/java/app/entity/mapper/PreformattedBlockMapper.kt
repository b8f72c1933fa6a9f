/*
 * Copies a preformatted block's type and text into a new entity tagged with the caller-supplied
 * position index.
 */
package app.entity.mapper

import app.news.ContentBlock
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.PreformattedBlockEntity

fun ContentBlock.PreformattedBlock.toEntity(index: Int): PreformattedBlockEntity =
    PreformattedBlockEntity().apply {
        type = this@toEntity.type
        text = this@toEntity.text
        this.index = index
    }
