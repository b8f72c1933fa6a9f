/*
 * Nullable width, height and byte count for a piece of media.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no default values, each key counts as required under default kotlinx.serialization
 * settings, although its value may be null.
 */
@Serializable
@SerialName("com.example.multiplatform.api.internal.model.story.dto.extension.quiz.media.SizeDTO")
data class SizeDTO(
    val width: Int?,
    val height: Int?,
    val bytes: Long?,
)
