package mapper3

import app.article.StoryIdWithSpace
import app.section2.ListSectionItem
import tech.selratec.multiplatform.datamanager.internal.database.model.list.IdentifierSectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

/**
 * One stored entity per asked identifier whose story came back, kept under the story id and its
 * website space.
 */
internal fun List<ListSectionItem>.toEntity(
    storyIdentifiers: List<StoryIdWithSpace>,
    topicRepository: TopicRepository,
): List<IdentifierSectionItemEntity> =
    storyIdentifiers.mapNotNull { identifier ->
        firstOrNull { item -> item.id == identifier.storyId }?.let { item ->
            IdentifierSectionItemEntity(
                identifier.storyId,
                identifier.websiteSpaceId,
                SectionItemMapper.toEntity(item, null, topicRepository),
            )
        }
    }
