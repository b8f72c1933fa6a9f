/*
 * Caches the first page of items for one topic as a top-level Realm object, keyed by the topic id.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock

/**
 * The first page of a topic's stories.
 */
open class TopicSectionItemsEntity : CacheRecord, RealmObject {
    /**
     * The primary key, so each topic keeps at most one stored page.
     */
    @PrimaryKey
    var topicId: String = ""

    var items: RealmList<SectionItemEntity> = realmListOf()

    /**
     * Set from the clock when the object is constructed.
     */
    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    /**
     * Items are embedded, so they go through deleteEntities before the record is deleted.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, items)
        realm.delete(this)
    }
}
