/*
 * Property handle that reads and writes StoryEntity.contentSpaceId as a String, with the getter's
 * JVM descriptor given as its signature.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityContentSpaceIdProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java, "contentSpaceId", "getContentSpaceId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).contentSpaceId
    }

    /**
     * A null value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).contentSpaceId = value as String
    }
}
