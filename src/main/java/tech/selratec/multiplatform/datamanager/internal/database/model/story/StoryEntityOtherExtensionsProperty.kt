/*
 * Property handle for StoryEntity.otherExtensions, a RealmList of StoryOtherExtensionEntity read
 * and replaced as one list through untyped get and set.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import io.realm.kotlin.types.RealmList

internal object StoryEntityOtherExtensionsProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "otherExtensions",
    "getOtherExtensions()Lio/realm/kotlin/types/RealmList;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).otherExtensions
    }

    /**
     * The cast verifies only RealmList, since the element type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).otherExtensions =
            value as RealmList<StoryOtherExtensionEntity>
    }
}
