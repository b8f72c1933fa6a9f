/*
 * Maps an image fragment to the domain Image using a cropped url supplied by the caller. The
 * fragment's own dimensions fill in when no crop size is given. Without a cropped url, the mapping
 * logs a warning and yields null.
 */
package content.mapper

import app.adapter.ImageFragment
import app.news.Image
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

internal fun ImageFragment.toDomain(
    caption: String?,
    croppedImageUrl: String?,
    croppedImageHeight: Int?,
    croppedImageWidth: Int?
): Image? {
    val logContext = LogContext("ImageDomainMapper", "ImageDTO.toDomain")

    if (croppedImageUrl != null) {
        // Example: a crop height of 300 wins over a fragment height of 600. With a null crop
        // height, 600 is used. Sources that map to null are dropped.
        return Image(
            authors = this.authors?.map { it.author.name } ?: emptyList(),
            description = this.description,
            height = croppedImageHeight ?: this.height,
            name = this.name,
            size = this.size,
            sources = this.sources?.mapNotNull { it.source.sourceFragment.toDomain() } ?: emptyList(),
            title = this.title,
            url = croppedImageUrl,
            null,
            width = croppedImageWidth ?: this.width,
            caption = caption,
            licenseNote = this.license.note
        )
    }

    Logger.warning(
        message = "Can't get image url",
        category = LogCategory.MAPPING,
        context = logContext
    )
    return null
}
