/*
 * Turns a content-site query result into a domain Entity: a 301 becomes a redirect, otherwise
 * __typename picks the topic, story or author fragment mapper.
 */
package domainmapping

import app.config2.Configuration
import app.graphql.collection.GetContentSiteQuery
import author.toDomain
import content.mapper.toDomain
import content.mapper.toRedirect

fun GetContentSiteQuery.Data.toDomain(
    configuration: Configuration,
    originalUrl: String,
): Entity? {
    // Checked before the typename, so a 301 wins even when content is present.
    if (contentSite?.statusCode == 301) {
        return contentSite.toRedirect(originalUrl)
    }
    // A null site, an unknown typename or a missing fragment all yield null.
    return when (contentSite?.data?.content?.__typename) {
        "Topic" -> contentSite.data.content.topicFragment?.let {
            it.toDomain()
        }

        "Story" -> contentSite.data.content.storyFragment?.let {
            it.toDomain(configuration, contentSpaceId)
        }

        "Author" -> contentSite.data.content.authorFragment?.let {
            it.toDomain()
        }

        else -> return null
    }
}
