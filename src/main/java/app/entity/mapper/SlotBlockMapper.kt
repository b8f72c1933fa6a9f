/*
 * Maps a slot block to an entity, keeping alignment as its enum name and the caller's position.
 */
package app.entity.mapper

import app.news.ContentBlock
import app.store.toJsonString
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.SlotBlockEntity

fun ContentBlock.SlotBlock.toEntity(index: Int): SlotBlockEntity =
    SlotBlockEntity().apply {
        type = this@toEntity.type
        alignment = this@toEntity.alignment?.name
        kind = this@toEntity.kind
        // The data payload is stored as one JSON string produced by toJsonString.
        data = this@toEntity.data.toJsonString()
        this.index = index
    }
