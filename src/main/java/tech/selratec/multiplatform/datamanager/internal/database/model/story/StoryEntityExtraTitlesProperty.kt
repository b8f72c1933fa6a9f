/*
 * Property handle for StoryEntity.extraTitles, a RealmList of ExtraTitleEntity that set replaces
 * as a whole list rather than editing its elements.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import io.realm.kotlin.types.RealmList

internal object StoryEntityExtraTitlesProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "extraTitles",
    "getExtraTitles()Lio/realm/kotlin/types/RealmList;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).extraTitles
    }

    /**
     * The element type is erased, so only RealmList is checked.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).extraTitles = value as RealmList<ExtraTitleEntity>
    }
}
