package topic

import domainmapping.Entity

/**
 * A topic as the content API answers it, on its own (a content site) or named by a story.
 */
data class TopicRef(
    override val id: String?,
    val name: String?,
    val code: String?,
    val url: String?,
) : Entity
