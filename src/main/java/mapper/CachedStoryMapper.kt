package mapper

import app.news.Story
import app.story.WebStory
import author.Author
import domainmapping.Entity
import entity.CacheRecord
import entitymapping.AuthorEntityMapper
import entitymapping.StoryMapper
import entitymapping.WebStoryMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import topic.TopicRef

/**
 * A content site from the API to the entity it is cached as. An author or topic answered for [url]
 * keeps that url where the API gave none.
 */
internal class CachedStoryMapper(private val url: String) {
    fun toEntity(entity: Entity): CacheRecord =
        when (entity) {
            is Story -> StoryMapper.toEntity(entity)
            is Author -> AuthorEntityMapper.toEntity(entity, url)
            is WebStory -> WebStoryMapper.toEntity(entity)
            is TopicRef -> TopicEntity().apply {
                id = entity.id.orEmpty()
                code = entity.code
                name = entity.name
                this.url = entity.url ?: this@CachedStoryMapper.url
            }
            else -> throw IllegalArgumentException("Unknown content site type ${entity::class.simpleName}")
        }
}
