/*
 * Maps a table block into an entity. Each row goes through the imported row toEntity extension and
 * is gathered, in source order, into a new Realm list, and the caller supplies the index.
 */
package app.entity.mapper

import app.news.ContentBlock
import entitymapping.toEntity
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableRowEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.TableBlockEntity

fun ContentBlock.TableBlock.toEntity(index: Int): TableBlockEntity =
    TableBlockEntity().apply {
        type = this@toEntity.type
        rows = realmListOf<TableRowEntity>().also {
            it.addAll(this@toEntity.rows.map { tableRow -> tableRow.toEntity() })
        }
        this.index = index
    }
