/*
 * Property handle for StoryEntity.flags; get hands back the stored RealmList and set assigns a new
 * one.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import io.realm.kotlin.types.RealmList

internal object StoryEntityFlagsProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "flags",
    "getFlags()Lio/realm/kotlin/types/RealmList;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).flags
    }

    /**
     * The cast checks RealmList only; the element type is not verified.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).flags = value as RealmList<StoryFlagEntity>
    }
}
