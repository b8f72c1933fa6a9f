/*
 * Builds the header image block for a story with an image header and a non-empty URL. It pairs a
 * resized image with the full-size original. Two display flags come from the injected
 * configuration, and both default to false when that configuration is not set.
 */
package pl.lordator.android.lib.article.mapper

import android.text.TextUtils
import app.article.Header
import app.article.Story
import javax.inject.Inject
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.model.block.ImageModel
import pl.lordator.android.lib.article.presentation.presenter.getCopyrightNote
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider

class ImageHeaderDataMapper @Inject constructor(
    private val imageUrlProvider: ImageUrlProvider
) {

    /**
     * Field-injected after construction, so this can still be null. In that case map uses false
     * for both header image flags.
     */
    @Inject
    @JvmField
    var articleConfiguration: ArticleConfiguration? = null

    fun map(story: Story): ImageBlockModel? {
        // The cast has a nullable target, so a null header gives null. A header of another Header
        // type makes the cast throw ClassCastException.
        val header = story.header as Header.ImageHeader?
        return if (header != null && !TextUtils.isEmpty(header.imageUrl.toString())) {
            // The original image model uses the full URL and the other the resized URL; a missing
            // width or height becomes 0.
            val imageSourceFull = ImageModel.builder()
                .url(header.imageUrl.toString())
                .width(header.imageWidth ?: DEFAULT_IMAGE_SIZE_VALUE)
                .height(header.imageHeight ?: DEFAULT_IMAGE_SIZE_VALUE)
                .build()

            // Only the URL differs from the full model: imageUrlProvider.resize supplies it, and
            // width and height are the same header values.
            val imageSource = ImageModel.builder()
                .url(imageUrlProvider.resize(header.imageUrl.toString()))
                .width(header.imageWidth ?: DEFAULT_IMAGE_SIZE_VALUE)
                .height(header.imageHeight ?: DEFAULT_IMAGE_SIZE_VALUE)
                .build()

            ImageBlockModel(
                articleId = story.id,
                image = imageSource,
                originalImage = imageSourceFull,
                originalImageEnable = articleConfiguration?.headerImageConfiguration?.originalImageEnable ?: false,
                dynamicImageAspectRatio = articleConfiguration?.headerImageConfiguration?.dynamicImageAspectRatio ?: false,
                caption = header.imageCaption,
                copyrightNote = story.image.getCopyrightNote()
            )
        } else {
            // Reached when there is no image header or its URL text is empty.
            null
        }
    }

    companion object {
        private const val DEFAULT_IMAGE_SIZE_VALUE = 0
    }

}
