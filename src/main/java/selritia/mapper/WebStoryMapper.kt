/*
 * Maps a stored web story to a WebStory, parsing both URL strings with Url. Neither field is
 * optional, so both must hold a value.
 */
package selritia.mapper

import app.article.WebStory
import mapper.DomainMapper
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.story.WebStoryEntity

object WebStoryMapper : DomainMapper<WebStoryEntity, WebStory> {

    override fun toDomain(entity: WebStoryEntity): WebStory {
        return WebStory(
            id = entity.id,
            originalUrl = Url(entity.originalUrl),
            redirectUrl = Url(entity.redirectUrl)
        )
    }
}
