/*
 * Stores, as a Realm object, a cached section item for one story in one website space, keyed by an
 * id that joins both values.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock
import io.realm.kotlin.types.RealmObject

open class IdentifierSectionItemEntity private constructor() : CacheRecord, RealmObject {

    @PrimaryKey
    var id: String = ""
    var storyId: String = ""
    var websiteSpaceId: String = ""
    var item: SectionItemEntity? = null
    /**
     * Defaults to the creation time in epoch milliseconds.
     */
    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    constructor(storyId: String, websiteSpaceId: String, item: SectionItemEntity?) : this() {
        // The key comes from createId, so callers can rebuild it for lookups: story "s1" in space
        // "w2" gives "s1-w2".
        this.id = createId(storyId, websiteSpaceId)
        this.storyId = storyId
        this.websiteSpaceId = websiteSpaceId
        this.item = item
    }

    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }

    companion object {
        internal fun createId(storyId: String, websiteSpaceId: String) = "$storyId-$websiteSpaceId"
    }
}
