/*
 * Property handle for the Long StoryEntity.updatedAt, declared with the primitive long getter
 * signature "J".
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityUpdatedAtProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "updatedAt",
    "getUpdatedAt()J",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).updatedAt
    }

    /**
     * Any Number is converted: Int 7 becomes 7L, and Double 2.8 truncates to 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).updatedAt = (value as Number).toLong()
    }
}
