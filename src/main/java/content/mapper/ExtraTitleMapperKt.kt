/*
 * Builds an ExtraTitle from a story title fragment only when id, role code and text are all
 * present, and returns null otherwise.
 */
package content.mapper

import app.adapter.StoryFragment
import app.news.ExtraTitle
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

internal fun StoryFragment.Title.toDomain(): ExtraTitle? {
    val logContext = LogContext("ContentSiteRedirectMapper", "StoryExtraTitleDTO.toDomain")

    val id = this.id
    // Only a missing id is logged. A missing role or text returns null without a warning.
    if (id == null) {
        Logger.warning(
            message = "Can't get id for extra title",
            category = LogCategory.MAPPING,
            context = logContext
        )
        return null
    }

    val role = this.role?.code
    if (role == null) {
        return null
    }

    val text = this.text
    if (text == null) {
        return null
    }

    return ExtraTitle(id, role, text)
}
