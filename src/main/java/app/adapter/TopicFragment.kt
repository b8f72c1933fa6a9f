/*
 * Holds one topic's fields as Apollo fragment data, nesting its kind code and an optional
 * publication point.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

data class TopicFragment(
    val __typename: String,
    val id: Any,
    val name: String,
    val topicKind: TopicKind,
    val publicationPoint: PublicationPoint?
) : Fragment.Data {
    data class TopicKind(
        val code: String
    )

    data class PublicationPoint(
        val url: Any?
    )

}
