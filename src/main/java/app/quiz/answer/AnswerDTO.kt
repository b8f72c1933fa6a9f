/*
 * Serializable quiz answer; uuid, type and data have no defaults, so decoding fails if any is
 * missing.
 */
package app.quiz.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.story.dto.extension.quiz.answer.AnswerDTO")
data class AnswerDTO(
    val uuid: String,
    val type: String,
    val data: AnswerDataDTO
)
