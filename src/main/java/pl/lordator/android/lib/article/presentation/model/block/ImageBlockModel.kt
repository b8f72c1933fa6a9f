/*
 * Holds one image block of an article and decides which of its two images to show and at what
 * proportions. imageOrOriginalImage picks the original image only when originalImageEnable is set
 * and an original exists, otherwise the regular image. imageUrl, isImageInvalid and the dynamic
 * aspect ratio all read through that choice, while the fixed ratio comes from two integer
 * resources.
 */
package pl.lordator.android.lib.article.presentation.model.block

import android.content.res.Resources
import pl.lordator.android.lib.article.R

open class ImageBlockModel(
    var articleId: String? = null,
    var imageId: String? = null,
    var author: String? = null,
    var image: ImageModel? = null,
    var originalImage: ImageModel? = null,
    var originalImageEnable: Boolean = false,
    var dynamicImageAspectRatio: Boolean = false,
    var description: String? = null,
    var targetUrl: String? = null,
    var caption: String? = null,
    var copyrightNote: String? = null
) : BlockModel(), Cloneable {
    override val type: Int = Type.IMAGE

    /**
     * Utility property to obtain the current URL which represents the model.
     */
    var imageUrl: String = ""
        get() {
            val targetImage = imageOrOriginalImage
            // Yields an empty string when no image is chosen or its URL is null.
            return if (targetImage != null && targetImage.url != null) targetImage.url else ""
        }

    fun getAspectRatio(resResources: Resources): Float {
        return resResources.getInteger(R.integer.article_header_image_aspect_ratio_x).toFloat() /
                resResources.getInteger(R.integer.article_header_image_aspect_ratio_y)
    }

    fun getImageAspectRatio(resources: Resources): Float {
        return if (dynamicImageAspectRatio)
            // Throws if dynamicImageAspectRatio is set while no image is chosen.
            imageOrOriginalImage!!.aspectRatio
        else
            getAspectRatio(resources)
    }

    val imageOrOriginalImage: ImageModel?
        get() = if (originalImageEnable && originalImage != null) originalImage else image

    val isImageInvalid: Boolean
        get() = imageOrOriginalImage?.isInvalid == true

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
