/*
 * Serializable numeric bounds for an answer; either end may be omitted and then decodes as null.
 */
package app.quiz.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.story.dto.extension.quiz.answer.RangeDTO")
data class RangeDTO(
    val min: Int? = null,
    val max: Int? = null
)
