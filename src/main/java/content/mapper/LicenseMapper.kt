/*
 * Turns a story's license fragment into a License, or null when the id is unusable.
 */
package content.mapper

import app.adapter.StoryFragment
import app.news.License
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger

fun StoryFragment.License.toDomain(): License? {
    val logContext = LogContext("LicenseDomainMapper", "LicenseDTO.toDomain")

    // A missing or non-String id logs a warning and returns null; let turns the logger's result
    // into that null.
    val id = id as? String ?: return Logger.warning(
        "Can't get license id", LogConstants.LogCategory.DEFAULT, logContext
    ).let { null }

    return License(id, name)
}
