/*
 * Maps the embed part of an embed-block fragment to the domain Embed. Its optional image is handed
 * to the image mapper below.
 */
package content.mapper

import app.adapter.EmbedBlockFragment
import app.news.Embed
import app.news.Image

internal fun EmbedBlockFragment.Embed.toDomain(): Embed {
    return Embed(
        html = this.html,
        id = this.id,
        image = this.image?.toDomain(),
        kind = this.kind.code,
        params = this.params as? Map<String, Any>,
        title = this.title,
        url = this.url as? String,
    )
}

internal fun EmbedBlockFragment.Image.toDomain(): Image? {
    // Returns null when url is not a String, so the Embed gets no image. Every other Image field
    // is set to an empty list or null.
    return Image(
        authors = emptyList(),
        description = null,
        height = null,
        name = null,
        size = null,
        sources = emptyList(),
        title = null,
        url = this.url as? String ?: return null,
        null,
        width = null,
        caption = null,
        licenseNote = null
    )
}
