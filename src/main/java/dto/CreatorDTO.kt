package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A creator of a quiz medium.
 */
@Serializable
@SerialName("com.example.multiplatform.api.internal.model.story.dto.extension.quiz.media.CreatorDTO")
data class CreatorDTO(
    val uuid: String,
    val name: String,
)
