/*
 * Property handle that reads and writes StoryEntity.externalUrl as a non-null String.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityExternalUrlProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java, "externalUrl", "getExternalUrl()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).externalUrl
    }

    /**
     * A receiver other than StoryEntity, or a null or non-String value, throws at the casts.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).externalUrl = value as String
    }
}
