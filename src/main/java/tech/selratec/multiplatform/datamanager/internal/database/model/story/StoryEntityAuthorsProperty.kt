/*
 * Property handle for StoryEntity.authors: get returns the RealmList itself and set swaps in a
 * whole new list.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import io.realm.kotlin.types.RealmList

internal object StoryEntityAuthorsProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "authors",
    "getAuthors()Lio/realm/kotlin/types/RealmList;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).authors
    }

    /**
     * The cast checks only RealmList; the element type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).authors = value as RealmList<StoryAuthorEntity>
    }
}
