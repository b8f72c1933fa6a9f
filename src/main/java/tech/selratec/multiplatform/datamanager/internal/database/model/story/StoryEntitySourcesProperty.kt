/*
 * Property handle for StoryEntity.sources; get returns the RealmList field and set assigns a new
 * list in its place.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import io.realm.kotlin.types.RealmList

internal object StoryEntitySourcesProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "sources",
    "getSources()Lio/realm/kotlin/types/RealmList;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).sources
    }

    /**
     * The cast checks RealmList only; the element type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).sources = value as RealmList<StorySourceEntity>
    }
}
