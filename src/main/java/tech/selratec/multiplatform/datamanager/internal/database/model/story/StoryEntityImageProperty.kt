/*
 * Property handle for the nullable StoryEntity.image, whose signature names ImageEntity by its
 * full package path.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoryEntityImageProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "image",
    "getImage()Ltech/selratec/multiplatform/datamanager/internal/database/model/story/ImageEntity;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).image
    }

    /**
     * Null is accepted and clears image; a value that is not an ImageEntity throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).image = value as ImageEntity?
    }
}
