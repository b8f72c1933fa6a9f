/*
 * Turns a stored story entity into its list of story extensions by joining three mapped parts:
 * quiz entities, other-extension entities and an optional live blog. Each quiz entity becomes a
 * quiz section through a chain of private extension functions, from quiz to question, choice and
 * answer. Questions and answers share one media helper, which picks between an image entity and an
 * other-media entity. Stored URL strings become Url objects along the way, and no state is kept
 * between calls.
 */
package extensions

import app.article.StoryExtension
import app.norrirel.SelriTiaMapper
import content.model.ContentSource
import content.model.Creator
import content.model.MediaItem
import content.model.Size
import io.ktor.http.Url
import mapper2.OtherEntityMapper
import quiz.Answer
import quiz.Choice
import quiz.Question
import quiz.ResultType
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.AnswerEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.ChoiceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuestionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuizEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.ImageMediaEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.OtherMediaEntity

/**
 * A stored story's extensions as the story's sections: its quizzes, its other extensions and its
 * live blog, in that order (the store keeps them apart by kind).
 */
object StoryItemsMapper {
    /**
     * The result is never null. For a story with two quizzes, one other extension and a live blog,
     * it holds four items in that order; a story with none of these gives an empty list.
     */
    fun toDomain(entity: StoryEntity): List<StoryExtension> =
        entity.quizExtensions.map { it.toQuizSection() } +
            entity.otherExtensions.map { OtherEntityMapper.toDomain(it) } +
            listOfNotNull(entity.selriTiaExtension?.let { SelriTiaMapper.toDomain(it) })

    private fun QuizEntity.toQuizSection() = StoryExtension.QuizSection(
        resultType = when (resultType) {
            // The stored string is compared to each known label in turn. A string equal to
            // neither, say "trivia", is kept as ResultType.Other("trivia") rather than dropped.
            ResultType.Buckets.label -> ResultType.Buckets
            ResultType.Points.label -> ResultType.Points
            else -> ResultType.Other(resultType)
        },
        questions = questions.map { it.toQuestion() },
        answers = answers.map { it.toAnswer() },
    )

    /**
     * The main media and the explanation media come from separate image and other pairs, so a
     * question may have one, both or neither.
     */
    private fun QuestionEntity.toQuestion() = Question(
        uuid = uuid,
        type = type,
        text = text,
        explanationCaption = explanationCaption,
        explanationText = explanationText,
        media = media(image, other),
        choices = choices.map { it.toChoice() },
        explanationMedia = media(explanationImage, explanationOther),
    )

    /**
     * A null image URL stays null; any other string is parsed into a Url.
     */
    private fun ChoiceEntity.toChoice() = Choice(
        uuid = uuid,
        heading = heading,
        points = points,
        bucketId = bucketId,
        imageUrl = imageUrl?.let { Url(it) },
    )

    private fun AnswerEntity.toAnswer() = Answer(
        uuid = uuid,
        type = type,
        text = text,
        caption = caption,
        min = min,
        max = max,
        media = media(image, other),
    )

    /**
     * The image wins when both entities are set, so the other entity is then ignored. When both
     * are null the result is null. Size keeps its width, height and bytes in that order.
     */
    private fun media(image: ImageMediaEntity?, other: OtherMediaEntity?): MediaItem? = when {
        image != null -> MediaItem.Image(
            uuid = image.uuid,
            type = image.type,
            url = image.url?.let { Url(it) },
            size = image.size?.let { Size(it.width, it.height, it.bytes) },
            contentSources = image.contentSources.map { ContentSource(it.uuid, it.name) },
            creators = image.creators.map { Creator(it.uuid, it.name) },
        )
        // Only the uuid and type are carried over for media that is not an image.
        other != null -> MediaItem.Other(uuid = other.uuid, type = other.type)
        else -> null
    }
}
