/*
 * Property handle for the Long StoryEntity.createdAt, whose signature "J" marks a primitive long
 * getter.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityCreatedAtProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "createdAt",
    "getCreatedAt()J",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).createdAt
    }

    /**
     * Any Number is accepted: Int 5 becomes 5L, and Double 1.9 truncates to 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).createdAt = (value as Number).toLong()
    }
}
