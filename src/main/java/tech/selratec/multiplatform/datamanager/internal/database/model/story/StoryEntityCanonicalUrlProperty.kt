/*
 * Property handle that reads and writes StoryEntity.canonicalUrl as a String through untyped get
 * and set.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityCanonicalUrlProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java, "canonicalUrl", "getCanonicalUrl()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).canonicalUrl
    }

    /**
     * A null value or a non-String value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).canonicalUrl = value as String
    }
}
