/*
 * Serializable answer content: text and caption are required, while range and media become null
 * when absent from the input.
 */
package app.quiz.answer

import dto.MediaDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.story.dto.extension.quiz.answer.AnswerDataDTO")
data class AnswerDataDTO(
    val text: String,
    val caption: String,
    val range: RangeDTO? = null,
    val media: MediaDTO? = null
)
