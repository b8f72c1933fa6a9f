/*
 * Property handle that reads and writes StoryEntity.kind as a non-null String.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityKindProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java, "kind", "getKind()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).kind
    }

    /**
     * A null or non-String value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).kind = value as String
    }
}
