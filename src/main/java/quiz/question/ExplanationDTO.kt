/*
 * Holds a kotlinx-serializable explanation: caption is required, while text and media default to
 * null when absent from the input.
 */
package quiz.question

import dto.MediaDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.example.multiplatform.api.internal.model.story.dto.extension.quiz.question.ExplanationDTO")
data class ExplanationDTO (
    val caption: String,
    val text: String? = null,
    val media: MediaDTO? = null
)
