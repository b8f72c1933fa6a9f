/*
 * Copies a TableCell field by field into a new TableCellEntity, storing alignment as its enum name
 * and the classes in a fresh Realm list.
 */
package entitymapping

import app.news.TableCell
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableCellEntity

internal fun TableCell.toEntity(): TableCellEntity {
    // Inside apply, this means the new entity, so the source cell is kept under this alias.
    val entity = this
    return TableCellEntity().apply {
        alignment = entity.alignment?.name
        classes = realmListOf<String>().also { list ->
            list.addAll(entity.classes)
        }
        colspan = entity.colspan
        isHeader = entity.isHeader
        url = entity.url
        rowspan = entity.rowspan
        text = entity.text
    }
}
