/*
 * Property handle for StoryEntity.topics, read and replaced as a whole RealmList of
 * StoryTopicEntity.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import io.realm.kotlin.types.RealmList

internal object StoryEntityTopicsProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "topics",
    "getTopics()Lio/realm/kotlin/types/RealmList;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).topics
    }

    /**
     * The element type is erased, so the cast checks only RealmList.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).topics = value as RealmList<StoryTopicEntity>
    }
}
