package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.selritia.SelriTiaEntity

/**
 * Handle on the optional selriTiaExtension. The signature names SelriTiaEntity by its full path,
 * so moving that class means updating this string.
 */
internal object StoryEntitySelriTiaExtensionProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "selriTiaExtension",
    "getSelriTiaExtension()Ltech/selratec/multiplatform/datamanager/internal/database/model/story/extension/selritia/SelriTiaEntity;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).selriTiaExtension
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).selriTiaExtension = value as SelriTiaEntity?
    }
}
