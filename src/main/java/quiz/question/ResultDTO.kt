/*
 * Serializable result whose bucket and points both default to null when absent.
 */
package quiz.question

import kotlinx.serialization.Serializable

@Serializable
data class ResultDTO(
    val bucket: String? = null,
    val points: Int? = null
)
