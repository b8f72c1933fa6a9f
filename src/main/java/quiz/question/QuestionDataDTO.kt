/*
 * Question text and answers; explanation and media default to null, so decoding accepts input that
 * omits them.
 */
package quiz.question

import dto.MediaDTO
import kotlinx.serialization.Serializable

@Serializable
data class QuestionDataDTO (
    val text: String,
    val answers: List<QuestionAnswerDTO>,
    val explanation: ExplanationDTO? = null,
    val media: MediaDTO? = null
)
