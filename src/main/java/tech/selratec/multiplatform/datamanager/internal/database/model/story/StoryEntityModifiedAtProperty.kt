/*
 * Property handle for the nullable StoryEntity.modifiedAt; its signature names a boxed
 * java.lang.Long getter, unlike createdAt's primitive long.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityModifiedAtProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "modifiedAt",
    "getModifiedAt()Ljava/lang/Long;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).modifiedAt
    }

    /**
     * Null is kept; an Int value throws instead of widening.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).modifiedAt = value as Long?
    }
}
