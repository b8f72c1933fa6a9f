package app.entity.mapper

import app.news.ContentBlock
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.UnorderedListBlockEntity

/**
 * Turns an unordered list block into an entity, copying every entry in order into a new Realm list
 * and tagging it with its position.
 */
fun ContentBlock.UnorderedListBlock.toEntity(index: Int): UnorderedListBlockEntity =
    UnorderedListBlockEntity().apply {
        type = this@toEntity.type
        entries = realmListOf<String>().also { it.addAll(this@toEntity.entries) }
        this.index = index
    }
