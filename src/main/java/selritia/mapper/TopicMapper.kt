/*
 * Maps a stored topic to a Topic, turning a missing name or code into an empty string.
 */
package selritia.mapper

import app.article.Topic
import mapper.DomainMapper
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity

object TopicMapper : DomainMapper<TopicEntity, Topic> {
    override fun toDomain(entity: TopicEntity): Topic {
        // A null or empty url gives null, so Url is only built from a non-empty string.
        return Topic(
            id = entity.id,
            name = entity.name.orEmpty(),
            code = entity.code.orEmpty(),
            url = entity.url?.let { if (it.isEmpty()) null else Url(it) }
        )
    }
}
