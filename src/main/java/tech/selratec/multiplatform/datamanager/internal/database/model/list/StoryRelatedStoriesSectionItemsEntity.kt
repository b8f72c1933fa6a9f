/*
 * Stores a Realm-cached list of related-story section items for one story, keyed by story ID and
 * stamped with an update time; deleting it hands the items to deleteEntities before removing the
 * record.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock

public class StoryRelatedStoriesSectionItemsEntity() : CacheRecord, RealmObject {
    @PrimaryKey
    public var storyId: String = ""

    /**
     * Defaults to epoch milliseconds at construction, so a new record counts as just updated.
     */
    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    public var items: RealmList<SectionItemEntity> = realmListOf()

    // Removes the owned items first, then the entity itself
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, items)
        // Must run after the items are handled, because Realm invalidates this object once deleted
        // and items could no longer be read.
        realm.delete(this)
    }
}
