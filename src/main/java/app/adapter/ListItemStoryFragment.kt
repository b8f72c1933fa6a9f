/*
 * Data holding a story's sources and topics, each entry wrapping a nested object with an id, a
 * name and an optional image or publication-point url; it is Apollo fragment data.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

data class ListItemStoryFragment(
    val sources: List<Source>,
    val topics: List<Topic>,
) : Fragment.Data {
    data class Source(
        val source: Source1,
    )

    data class Source1(
        val id: Any,
        val name: String,
        val image: Image?,
    )

    data class Image(
        val url: Any?,
    )

    data class Topic(
        val topic: Topic1,
    )

    /**
     * The optional publicationPoint and the required kind code describe the topic.
     */
    data class Topic1(
        val id: Any,
        val name: String,
        val publicationPoint: PublicationPoint?,
        val kind: Kind,
    )

    data class PublicationPoint(
        val url: Any?,
    )

    data class Kind(
        val code: String,
    )
}
