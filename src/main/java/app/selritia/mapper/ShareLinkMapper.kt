/*
 * Builds the share link block of a story from its first selritia section and the app config.
 */
package app.selritia.mapper

import app.article.ContentBlock
import app.article.StoryExtension
import app.selritia.SelritiaConfig
import mapper.DomainMapper
import extensions.StoryItemsMapper
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

internal class ShareLinkMapper(
    private val config: SelritiaConfig,
) : DomainMapper<StoryEntity, ContentBlock?> {

    /**
     * Only the first selritia section is used; null when the story has none.
     */
    override fun toDomain(entity: StoryEntity): ContentBlock? {
        return StoryItemsMapper.toDomain(entity)
            .filterIsInstance<StoryExtension.SelriTiaSection>()
            .firstOrNull()
            ?.let { buildUrl(it, config) }
    }

    private fun buildUrl(selriTiaSection: StoryExtension.SelriTiaSection, config: SelritiaConfig): ContentBlock {
        // Spaces in the app name and version become underscores, so "My App" turns into My_App;
        // the platform is inserted as it is.
        val appName = config.appName.replace(" ", "_")
        val version = config.appVersion.replace(" ", "_")

        // The base url is joined to the section id with no separator added, followed by a fixed
        // layout parameter and the app query parameters.
        val url =
            "${config.baseUrl}${selriTiaSection.id},selritia.html?layout=noncdf" +
                "&appName=$appName&appVersion=$version&appPlatform=${config.platform}"

        return ContentBlock.Selritia(Url(url))
    }
}
