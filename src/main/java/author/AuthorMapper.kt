/*
 * Converts an AuthorFragment into the domain Author, returning null instead of a partial object
 * when a required field is missing; nested image and source data go through the private helpers
 * below.
 */
package author

import app.adapter.AuthorFragment
import app.news.Image
import app.news.Source

/**
 * Returns null when id is not a String or name is null, because the elvis return inside the
 * constructor arguments exits before any Author is built; url is kept only when the publication
 * point's url is a String.
 */
fun AuthorFragment.toDomain(): Author? {
    return Author(
        id = id as? String ?: return null,
        name = name ?: return null,
        image = image?.toImage(),
        url = publicationPoint?.url as? String,
        tagline = tagline,
    )
}

/**
 * The image is dropped when its url is not a String; its license note is always empty here.
 */
private fun AuthorFragment.Image.toImage(): Image? {
    return Image(
        authors = listOf(),
        description = null,
        height = null,
        name = null,
        size = null,
        sources = image?.sources?.mapNotNull { s ->
            s.toSource()
        } ?: emptyList(),
        title = null,
        url = url as? String ?: return null,
        originalImageUrl = null,
        width = null,
        caption = caption,
        licenseNote = null,
    )
}

/**
 * A source without a String id or a name yields null, which mapNotNull in toImage then drops from
 * the list.
 */
private fun AuthorFragment.Source.toSource(): Source? {
    return Source(
        id = source.id as? String ?: return null,
        name = source.name ?: return null,
        imageUrl = null,
    )
}
