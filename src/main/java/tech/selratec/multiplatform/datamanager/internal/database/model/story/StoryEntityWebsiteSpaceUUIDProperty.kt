/*
 * Property handle that reads and writes StoryEntity.websiteSpaceUUID as a String, naming its
 * getter by JVM signature.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityWebsiteSpaceUUIDProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java, "websiteSpaceUUID", "getWebsiteSpaceUUID()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).websiteSpaceUUID
    }

    /**
     * A null value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).websiteSpaceUUID = value as String
    }
}
