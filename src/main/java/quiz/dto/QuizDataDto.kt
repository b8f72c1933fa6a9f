/*
 * Serializable quiz payload holding a result type, its questions and, when present, answers, which
 * default to null if absent from the input.
 */
package quiz.dto

import app.quiz.answer.AnswerDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import quiz.question.QuestionDTO

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.story.dto.extension.quiz.QuizDataDTO")
data class QuizDataDTO(
    val resultType: String,

    val questions: List<QuestionDTO>,

    val answers: List<AnswerDTO>? = null
)
