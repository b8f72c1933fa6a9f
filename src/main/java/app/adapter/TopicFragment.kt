package app.adapter

import b0.u_2

/**
 * Only publicationPoint may be null, and its url may be null as well.
 */
data class TopicFragment(
    val __typename: String,
    val id: Any,
    val name: String,
    val topicKind: TopicKind,
    val publicationPoint: PublicationPoint?
) : u_2.a_2 {
    data class TopicKind(
        val code: String
    )

    data class PublicationPoint(
        val url: Any?
    )

}
