/*
 * Copies a heading block's type, text and level into a new entity tagged with the caller-supplied
 * position index.
 */
package app.entity.mapper

import app.news.ContentBlock
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.HeadingBlockEntity

fun ContentBlock.HeadingBlock.toEntity(index: Int): HeadingBlockEntity =
    HeadingBlockEntity().apply {
        type = this@toEntity.type
        text = this@toEntity.text
        level = this@toEntity.level
        this.index = index
    }
