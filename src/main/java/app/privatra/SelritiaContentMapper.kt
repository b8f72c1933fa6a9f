/*
 * Converts cached database records into ContentSite domain objects by choosing a mapper from the
 * record's concrete type. Author, topic and web story records go to shared mapper objects. Story
 * records also need the injected SelritiaConfig.
 */
package app.privatra

import entity.CacheRecord
import content.ContentSite
import app.selritia.SelritiaConfig
import mapper.DomainMapper
import selritia.mapper.AuthorEntityMapper
import selritia.mapper.StoryEntityMapper
import selritia.mapper.TopicMapper
import selritia.mapper.WebStoryMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.WebStoryEntity

/**
 * Holds only the config and no per-record state, so one instance can map any number of records
 * through the DomainMapper interface.
 */
internal class SelritiaContentMapper(
    private val selritiaConfig: SelritiaConfig,
): DomainMapper<CacheRecord, ContentSite> {
    /**
     * Any other CacheRecord throws IllegalArgumentException. A new StoryEntityMapper is built for
     * each story record, using the shared selritiaConfig.
     */
    override fun toDomain(entity: CacheRecord): ContentSite =
        when (entity) {
            is AuthorEntity -> AuthorEntityMapper.toDomain(entity)
            is StoryEntity -> StoryEntityMapper(selritiaConfig).toDomain(entity)
            is TopicEntity -> TopicMapper.toDomain(entity)
            is WebStoryEntity -> WebStoryMapper.toDomain(entity)
            else -> throw IllegalArgumentException("Unknown ContentSiteEntity type")
        }
}
