/*
 * Caches section lists in Realm, one entity per id that createId derives from a codename, a page
 * cursor and a page size.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionsListEntity

internal class SectionsListRepository(private val realm: Realm) {
    fun getList(codename: String, pageCursor: String?, resultsPerPage: Int?): SectionsListEntity? {
        // Returns null when no entity has the derived id.
        return realm.query<SectionsListEntity>("id = \$0",
            SectionsListEntity.createId(codename, pageCursor, resultsPerPage)).find().firstOrNull()
    }

    suspend fun saveList(sectionsListEntity: SectionsListEntity) {
        realm.write {
            // UpdatePolicy.ALL overwrites an entity already stored under the same id.
            copyToRealm(sectionsListEntity, updatePolicy = UpdatePolicy.ALL)
        }
    }
}
