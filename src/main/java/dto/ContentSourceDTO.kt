package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A content source of a quiz medium; name may be omitted.
 */
@Serializable
@SerialName("com.example.multiplatform.api.internal.model.story.dto.extension.quiz.media.ContentSourceDTO")
data class ContentSourceDTO(
    val uuid: String,
    val name: String? = null,
)
