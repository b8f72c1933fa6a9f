/*
 * Maps the image objects of several fragment types into the Image domain model. Every variant
 * needs a URL that is a String; otherwise it logs a mapping warning and returns null. The richer
 * variants also carry the caption, dimensions, original image URL, source list and license note.
 * The Image1 and CollectionItemFragment.Image variants keep only the URL and leave every other
 * field to Image's defaults.
 */
package app.mapping2

import app.adapter.AuthorFragment
import app.adapter.CollectionItemFragment
import app.adapter.ListItemFragment
import app.adapter.SectionItemFragment
import app.news.Image
import app.news.Source
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

public fun SectionItemFragment.Image1.toDomain(): Image? {
    val context = LogContext("ImageDomainMapper", "SectionItemAuthorImageDTO.toDomain")
    // The URL is read through a safe cast, so a value of any other type is handled like a missing
    // one: a warning is logged and null is returned.
    val url = url as? String
    if (url == null) {
        Logger.warning("Can't get image url", LogCategory.MAPPING, context = context)
        return null
    }
    return Image(
        url = url,
    )
}

public fun SectionItemFragment.Image2.toDomain(): Image? {
    val context = LogContext("ImageDomainMapper", "SectionItemImage2DTO.toDomain")
    val url = url as? String
    if (url == null) {
        Logger.warning("Can't get image url", LogCategory.MAPPING, context = context)
        return null
    }
    // Crop dimensions take precedence over the stored image's. A crop height of 400 with an image
    // height of 1200 gives 400, and with no crop the 1200 is used. Height and width each fall back
    // on their own.
    return Image(
        caption = caption,
        height = crop?.height ?: image?.height,
        width = crop?.width ?: image?.width,
        originalImageUrl = image?.url as? String,
        sources = image?.sources?.mapNotNull {
            // A source whose id is not a String is skipped through the labeled return, and the
            // rest of the image is still mapped. If image or its source list is null, orEmpty
            // gives an empty list.
            Source(
                id = it.source.id as? String ?: return@mapNotNull null,
                name = it.source.name,
            )
        }.orEmpty(),
        url = url,
        licenseNote = image?.license?.note
    )
}

public fun ListItemFragment.Image.toDomain(): Image? {
    val context = LogContext("ImageDomainMapper", "ListItemAuthorImageDTO.toDomain")
    val url = url as? String
    if (url == null) {
        Logger.warning("Can't get image url", LogCategory.MAPPING, context = context)
        return null
    }
    return Image(
        caption = caption,
        height = crop?.height ?: image?.height,
        width = crop?.width ?: image?.width,
        originalImageUrl = image?.url as? String,
        sources = image?.sources?.mapNotNull {
            Source(
                id = it.source.id as? String ?: return@mapNotNull null,
                name = it.source.name,
            )
        }.orEmpty(),
        url = url,
        licenseNote = image?.license?.note
    )
}

public fun AuthorFragment.Image.toDomain(): Image? {
    val context = LogContext("ImageDomainMapper", "AuthorImageDTO.toDomain")
    val url = url as? String
    if (url == null) {
        Logger.warning("Can't get image url", LogCategory.MAPPING, context = context)
        return null
    }
    return Image(
        caption = caption,
        url = url,
        sources = image?.sources?.mapNotNull {
            // Unlike the other variants, this one also skips a source whose name is null, so every
            // Source it keeps has both an id and a name.
            Source(
                id = it.source.id as? String ?: return@mapNotNull null,
                name = it.source.name ?: return@mapNotNull null,
            )
        }.orEmpty(),
    )
}

public fun CollectionItemFragment.Image2.toDomain(): Image? {
    val context = LogContext("ImageDomainMapper", "CollectionSectionItemImage2DTO.toDomain")
    val url = url as? String
    if (url == null) {
        Logger.warning("Can't get image url", LogCategory.MAPPING, context = context)
        return null
    }
    return Image(
        caption = caption,
        height = crop?.height ?: image?.height,
        width = crop?.width ?: image?.width,
        originalImageUrl = image?.url as? String,
        sources = image?.sources?.mapNotNull {
            Source(
                id = it.source.id as? String ?: return@mapNotNull null,
                name = it.source.name,
            )
        }.orEmpty(),
        url = url,
        licenseNote = image?.license?.note
    )
}

public fun CollectionItemFragment.Image.toDomain(): Image? {
    val context = LogContext("ImageDomainMapper", "SectionItemImageDTO.toDomain")
    val url = url as? String
    if (url == null) {
        Logger.warning("Can't get image url", LogCategory.MAPPING, context = context)
        return null
    }
    return Image(
        url = url,
    )
}
