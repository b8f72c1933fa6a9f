/*
 * Property handle for StoryEntity.id, read and written as a non-null String through untyped get
 * and set.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityIdProperty : MutablePropertyReference1Impl(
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
