package app.content.mapper

import app.quiz.answer.AnswerDTO
import extension.Extension
import io.ktor.http.Url
import quiz.dto.QuizDataDTO
import quiz.model.Answer
import quiz.model.Choice
import quiz.model.Question
import quiz.question.QuestionAnswerDTO
import quiz.question.QuestionDTO

/**
 * Questions are always mapped, while a null answers list stays null instead of becoming empty.
 */
internal fun QuizDataDTO.toDomain() =
    Extension.QuizDto(
        resultType = resultType,
        questions = questions.map { question -> question.toQuizQuestionDomain() },
        answers = answers?.map { answer -> answer.toAnswerDomain() },
    )

/**
 * When range is absent, both min and max are null.
 */
private fun AnswerDTO.toAnswerDomain() =
    Answer(
        uuid = uuid,
        type = type,
        text = data.text,
        caption = data.caption,
        min = data.range?.min,
        max = data.range?.max,
        media = data.media?.toDomain(),
    )

/**
 * Choices come from data.answers, and a missing explanation sets the caption, text and media of
 * the explanation to null.
 */
private fun QuestionDTO.toQuizQuestionDomain() =
    Question(
        uuid = uuid,
        type = type,
        text = this.data.text,
        explanationCaption = data.explanation?.caption,
        explanationText = data.explanation?.text,
        choices = data.answers.map { it.toQuizAnswerDomain() },
        media = data.media?.toDomain(),
        explanationMedia = data.explanation?.media?.toDomain(),
    )

/**
 * imageUrl is built as a ktor Url only when image, its data and its url are all present, and
 * otherwise it is null.
 */
private fun QuestionAnswerDTO.toQuizAnswerDomain() =
    Choice(
        uuid = uuid,
        heading = heading,
        points = result?.points,
        bucketId = result?.bucket,
        imageUrl = image?.data?.url?.let { Url(it) },
    )
