/*
 * Builds Topic values from the topic types of two fragments. Both need a String id. The section
 * item variant also requires a name and a kind code, logging a warning and returning null at the
 * first one missing. In both variants the url is optional.
 */
package app.mapping2

import app.adapter.CollectionItemFragment
import app.adapter.SectionItemFragment
import app.news.Topic
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

fun CollectionItemFragment.Topic1.toDomain(): Topic? {
    val log = LogContext("TopicDomainMapper", "CollectionTopicDTO.toDomain")

    // For collection topics only the id is checked.
    val id: String = id as? String ?: run {
        Logger.warning("Can't get topic id", LogCategory.MAPPING, log)
        return null
    }

    // The name and the kind code are assigned to String without null checks.
    val name: String = name

    val code: String = kind.code

    val url: String? = publicationPoint?.url as? String

    return Topic(
        id = id,
        name = name,
        code = code,
        url = url
    )
}

fun SectionItemFragment.Topic.toDomain(): Topic? {
    val log = LogContext("TopicDomainMapper", "CollectionTopicDTO.toDomain")

    val id: String = id as? String ?: run {
        Logger.warning("Can't get topic id", LogCategory.MAPPING, log)
        return null
    }

    // The checks run in the order id, name, code, so only the first missing field is logged.
    val name: String = name ?: run {
        Logger.warning("Can't get topic name", LogCategory.MAPPING, log)
        return null
    }

    val code: String = kind?.code ?: run {
        Logger.warning("Can't get topic code", LogCategory.MAPPING, log)
        return null
    }

    // A non-String url keeps the topic and sets its url to null.
    val url: String? = url as? String

    return Topic(
        id = id,
        name = name,
        code = code,
        url = url
    )
}
