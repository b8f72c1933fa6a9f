/*
 * Property handle for StoryEntity.content; get returns the RealmList field and set replaces it
 * wholesale.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import io.realm.kotlin.types.RealmList

internal object StoryEntityContentProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "content",
    "getContent()Lio/realm/kotlin/types/RealmList;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).content
    }

    /**
     * Only RealmList is checked by the cast; its element type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).content = value as RealmList<StoryContentEntity>
    }
}
