/*
 * Property handle with the same name and signature as StoryEntityIdProperty, reading and writing
 * the same StoryEntity.id String.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityPrimaryKeyIdProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java, "id", "getId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).id
    }

    /**
     * A null value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).id = value as String
    }
}
