package app.content.mapper

import app.quiz.answer.AnswerDto
import extension.Extension
import io.ktor.http.Url
import quiz.dto.QuizDataDto
import quiz.model.Answer
import quiz.model.Choice
import quiz.model.Question
import quiz.question.QuestionAnswer
import quiz.question.QuestionDTO

/**
 * A null answers list stays null rather than becoming empty.
 */
internal fun QuizDataDto.toDomain() =
    Extension.QuizDto(
        resultType = resultType,
        question = questions.map { question -> question.toQuizQuestionDomain() },
        answer = answers?.map { answer -> answer.toAnswerDomain() },
    )

private fun AnswerDto.toAnswerDomain() =
    Answer(
        uuid = uuid,
        type = type,
        heading = data.text,
        subHeading = data.caption,
        min = data.range?.min,
        max = data.range?.max,
        image = data.media?.toDomain(),
    )

private fun QuestionDTO.toQuizQuestionDomain() =
    Question(
        uuid = uuid,
        type = type,
        heading = this.data.text,
        explanationHeading = data.explanation?.caption,
        explanationBody = data.explanation?.text,
        answers = data.answers.map { it.toQuizAnswerDomain() },
        image = data.media?.toDomain(),
        explanationImage = data.explanation?.media?.toDomain(),
    )

private fun QuestionAnswer.toQuizAnswerDomain() =
    Choice(
        uuid = uuid,
        heading = heading,
        points = result?.points,
        bucket = result?.bucket,
        image = image?.data?.url?.let { Url(it) },
    )
