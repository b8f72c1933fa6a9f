/*
 * Holds an embedded content block's fields as Apollo fragment data, with nested Embed, Image and
 * Kind types grouping the embedded item's details.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

data class EmbedBlockFragment(
    val alignment: ContentElementAlignmentEnum,
    val description: String?,
    val embed: Embed?,
    val title: String?,
    val type: String,
) : Fragment.Data {
    /**
     * The url and params values are typed Any, so readers must check or cast them before use.
     */
    data class Embed(
        val html: String,
        val id: String,
        val image: Image?,
        val kind: Kind,
        val params: Any?,
        val title: String,
        val url: Any,
    )

    data class Image(
        val url: Any,
    )

    data class Kind(
        val code: String,
        val name: String,
    )
}
