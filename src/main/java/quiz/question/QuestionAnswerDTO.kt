/*
 * Carries a kotlinx-serializable answer keyed by uuid with a required heading; result and image
 * default to null when they are missing.
 */
package quiz.question

import dto.MediaDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.example.multiplatform.api.internal.model.story.dto.extension.quiz.question.QuestionAnswerDTO")
data class QuestionAnswerDTO(
    val uuid: String,
    val heading: String,
    val result: ResultDTO? = null,
    val image: MediaDTO? = null
)
