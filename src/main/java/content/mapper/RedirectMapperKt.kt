/*
 * Turns a content site that answered with a redirect into a WebStory pairing the requested url
 * with the location header. When that header is missing or not a String, it logs a warning and
 * returns null.
 */
package content.mapper

import app.graphql.collection.GetContentSiteQuery
import app.story.WebStory
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

internal fun GetContentSiteQuery.ContentSite.toRedirect(originalUrl: String): WebStory? {
    val logContext = LogContext("ContentSiteMapper", "toRedirect")

    val redirectUrl = headers?.location as? String
    if (redirectUrl == null) {
        Logger.warning(
            message = "Can't get redirect url for $originalUrl",
            category = LogCategory.MAPPING,
            context = logContext
        )
        return null
    }

    return WebStory(null, originalUrl, redirectUrl)
}
