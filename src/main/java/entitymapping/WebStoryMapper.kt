/*
 * Copies a WebStory's id, original URL and redirect URL into a new WebStoryEntity.
 */
package entitymapping

import app.story.WebStory
import tech.selratec.multiplatform.datamanager.internal.database.model.story.WebStoryEntity

object WebStoryMapper {
    fun toEntity(apiDTO: WebStory): WebStoryEntity {
        return WebStoryEntity().apply {
            id = apiDTO.id
            originalUrl = apiDTO.originalUrl
            redirectUrl = apiDTO.redirectUrl
        }
    }
}
