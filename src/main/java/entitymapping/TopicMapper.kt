/*
 * Three functions turn different topic types into TopicEntity objects. Each one fills a missing
 * URL from topics already stored, fetched by id in one repository call and then searched per
 * topic. mapAPITopics accepts a null repository, in which case it does no lookup, and it drops
 * topics without an id. The other two functions require a repository and map every topic.
 */
package entitymapping

import topic.TopicRef
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

internal object TopicMapper {

    private fun findTopicUrl(topicId: String, databaseTopics: List<TopicEntity>): String? {
        // Linear scan that returns the first stored topic with a matching id; the result is null
        // if there is no match or that topic has no URL.
        return databaseTopics.find { it.id == topicId }?.url
    }

    fun mapAPITopics(
        topics: List<TopicRef>,
        topicsRepository: TopicRepository?
    ): List<TopicEntity> {
        // All ids go into one query; a null repository gives an empty list, so every URL fallback
        // then returns null.
        val databaseTopics = topicsRepository?.getTopicsByIds(topics.mapNotNull { it.id })
            .orEmpty()

        // Refs with a null id are skipped, so three refs with one missing id yield two entities.
        return topics.mapNotNull {
            it.id?.let { id ->
                TopicEntity().apply {
                    this.id = id
                    this.code = it.code
                    this.name = it.name
                    this.url = it.url ?: findTopicUrl(
                        topicId = id,
                        databaseTopics = databaseTopics
                    )
                }
            }
        }
    }

    fun mapStoryTopics(
        topics: List<app.article.Topic>,
        topicsRepository: TopicRepository
    ): List<TopicEntity> {
        val databaseTopics = topicsRepository.getTopicsByIds(
            topics.map { it.id }
        )

        return topics.map { topic ->
            TopicEntity().apply {
                id = topic.id
                code = topic.code
                name = topic.name
                // This topic type's url is converted with toString before being stored.
                url = topic.url?.toString() ?: findTopicUrl(
                    topicId = topic.id,
                    databaseTopics = databaseTopics
                )
            }
        }
    }

    fun mapTopicApiDTOs(
        topicApiDTOs: List<app.news.Topic>,
        topicsRepository: TopicRepository
    ): List<TopicEntity> {
        val databaseTopics = topicsRepository.getTopicsByIds(
            topicApiDTOs.map { it.id }
        )

        return topicApiDTOs.map { topic ->
            TopicEntity().apply {
                id = topic.id
                code = topic.code
                name = topic.name
                url = topic.url ?: findTopicUrl(
                    topicId = topic.id,
                    databaseTopics = databaseTopics
                )
            }
        }
    }
}
