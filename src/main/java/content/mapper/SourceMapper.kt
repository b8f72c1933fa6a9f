/*
 * Converts the five fragment shapes that carry a source into the same Source value. Each mapper
 * needs a String id and a non-null name, returns null with a warning when either is missing, and
 * treats the logo as optional.
 */
package content.mapper

import app.adapter.CollectionItemFragment
import app.adapter.ListItemStoryFragment
import app.adapter.SectionItemFragment
import app.adapter.SourceFragment
import app.adapter.StoryFragment
import app.news.Source
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger

fun SourceFragment.toDomain(): Source? {
    val logContext = LogContext("SourceDomainMapper", "SourceDTO.toDomain")

    val id = id as? String ?: return Logger.warning(
        "Can't get source id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    // Checked only after the id passes, so a source missing both logs only the id warning.
    val name = name ?: return Logger.warning(
        "Can't get source name", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    // A missing image, or a url that is not a String, gives a null logoUrl, but the Source is
    // still built.
    val logoUrl = image?.url as? String

    return Source(id, name, logoUrl)
}

fun SectionItemFragment.Source.toDomain(): Source? {
    val logContext = LogContext("SourceDomainMapper", "SectionItemSourceDTO.toDomain")

    val id = id as? String ?: return Logger.warning(
        "Can't get source id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    val name = name ?: return Logger.warning(
        "Can't get source name", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    val logoUrl = image?.url as? String

    return Source(id, name, logoUrl)
}

/**
 * Story and list-item sources wrap the data in a nested source object, so fields are read one
 * level down.
 */
fun StoryFragment.Source.toDomain(): Source? {
    val logContext = LogContext("SourceDomainMapper", "StorySourceDTO.toDomain")

    val id = source.id as? String ?: return Logger.warning(
        "Can't get source id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    val name = source.name ?: return Logger.warning(
        "Can't get source name", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    val logoUrl = source.image?.url as? String

    return Source(id, name, logoUrl)
}

fun CollectionItemFragment.Source.toDomain(): Source? {
    val logContext = LogContext("SourceDomainMapper", "SectionItemSourceDTO.toDomain")

    // Here the nested source is nullable, so a null source fails the id check and yields null.
    val id = source?.id as? String ?: return Logger.warning(
        "Can't get source id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    val name = source?.name ?: return Logger.warning(
        "Can't get source name", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    val logoUrl = source?.image?.url as? String

    return Source(id, name, logoUrl)
}

fun ListItemStoryFragment.Source.toDomain(): Source? {
    val logContext = LogContext("SourceDomainMapper", "ListItemStoryFragmentSourceDTO.toDomain")

    val id = source.id as? String ?: return Logger.warning(
        "Can't get source id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    val name = source.name ?: return Logger.warning(
        "Can't get source name", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }
    val logoUrl = source.image?.url as? String

    return Source(id, name, logoUrl)
}
