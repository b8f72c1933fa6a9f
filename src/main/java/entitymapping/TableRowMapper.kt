/*
 * Converts a TableRow into a TableRowEntity whose Realm list holds every cell converted in the
 * same order.
 */
package entitymapping

import app.news.TableRow
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableCellEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableRowEntity

internal fun TableRow.toEntity(): TableRowEntity {
    // This alias keeps the source row reachable inside apply.
    val entity = this
    return TableRowEntity().apply {
        cells = realmListOf<TableCellEntity>().also { list ->
            list.addAll(entity.cells.map { cell -> cell.toEntity() })
        }
    }
}
