/*
 * Looks up and upserts section-item entities keyed by story id and website space. A batch lookup
 * builds one OR query over all requested ids instead of querying each one.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import app.article.StoryIdWithSpace
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import tech.selratec.multiplatform.datamanager.internal.database.model.list.IdentifierSectionItemEntity

internal class IdentifiersSectionItemRepository(private val realm: Realm) {
    fun getIdentifiersSectionItems(identifiers: List<StoryIdWithSpace>): List<IdentifierSectionItemEntity> =
        if (identifiers.isEmpty()) {
            // An empty request returns an empty list without running a query.
            listOf()
        } else {
            val ids = mutableListOf<String>()
            buildString {
                for (identifier in identifiers) {
                    if (ids.size > 0) append(" OR ")
                    // ids.size is read before the add below, so the placeholder index matches the
                    // argument's position: two identifiers give "id == $0 OR id == $1".
                    append("${IdentifierSectionItemEntity::id.name} == $" + ids.size)

                    ids.add(
                        IdentifierSectionItemEntity.createId(
                            identifier.storyId,
                            identifier.websiteSpaceId,
                        )
                    )
                }
            }.let { realm.query<IdentifierSectionItemEntity>(it, *ids.toTypedArray()).find() }
        }

    suspend fun saveIdentifier(identifierSectionItemEntity: IdentifierSectionItemEntity): IdentifierSectionItemEntity {
        return realm.write {
            copyToRealm(identifierSectionItemEntity, UpdatePolicy.ALL)
        }
    }
}
