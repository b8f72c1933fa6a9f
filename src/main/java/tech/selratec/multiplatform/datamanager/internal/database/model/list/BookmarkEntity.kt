/*
 * Persists a bookmark as a Realm object keyed by story id, optionally linking the bookmarked story
 * and section item, and supplies the timestamp and self-deletion that CacheRecord asks for.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

open class BookmarkEntity private constructor() :
    CacheRecord, RealmObject {
    constructor(
        storyId: String,
        websiteSpaceId: String,
        storyEntity: StoryEntity?,
        sectionItemEntity: SectionItemEntity?,
        updatedAt: Long
    ) : this() {
        this.storyId = storyId
        this.websiteSpaceId = websiteSpaceId
        this.storyEntity = storyEntity
        this.sectionItemEntity = sectionItemEntity
        this.updatedAt = updatedAt
    }

    /**
     * As primary key, storyId allows at most one bookmark per story.
     */
    @PrimaryKey
    var storyId: String = ""

    var websiteSpaceId: String = ""

    var storyEntity: StoryEntity? = null

    var sectionItemEntity: SectionItemEntity? = null

    /**
     * Defaults to creation time in epoch milliseconds; the public constructor overwrites it with
     * the caller's value.
     */
    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    override fun deleteEntity(realm: MutableRealm) {
        // Removes only this record; the linked story and section item entities stay stored.
        realm.delete(this)
    }
}
