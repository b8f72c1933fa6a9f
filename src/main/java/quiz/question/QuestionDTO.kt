/*
 * Serializable question record that pairs a uuid and type string with its content.
 */
package quiz.question

import kotlinx.serialization.Serializable

@Serializable
data class QuestionDTO(
    val uuid: String,
    val type: String,
    val data: QuestionDataDTO
)
