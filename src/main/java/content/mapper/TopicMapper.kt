/*
 * Maps two topic fragment shapes to Topic and TopicRef, returning null with a warning when the id
 * is not a String.
 */
package content.mapper

import app.adapter.ListItemStoryFragment
import app.adapter.TopicFragment
import app.news.Topic
import topic.TopicRef
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger

fun ListItemStoryFragment.Topic1.toDomain(): Topic? {
    val logContext = LogContext("TopicDomainMapper", "TopicDTO.toDomain")

    val id = id as? String ?: return Logger.warning(
        "Can't get topic id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }

    // The kind is stored as its code, and the publication point url is null when missing or not a
    // String.
    return Topic(id, name, kind.code, publicationPoint?.url as? String)
}

fun TopicFragment.toDomain(): TopicRef? {
    val logContext = LogContext("TopicDomainMapper", "TopicDTO.toDomain")

    val id = id as? String ?: return Logger.warning(
        "Can't get topic id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }

    return TopicRef(id, name, topicKind.code, publicationPoint?.url as? String)
}
