/*
 * Property handle that reads and writes StoryEntity.title as a non-null String.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityTitleProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "title",
    "getTitle()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).title
    }

    /**
     * A null or non-String value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).title = value as String
    }
}
