/*
 * Serializable media entry with a required identifier and type string, plus optional payload
 * details.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because data defaults to null, serialized input may leave it out.
 */
@Serializable
@SerialName("com.example.multiplatform.api.internal.model.story.dto.extension.quiz.media.MediaDTO")
data class MediaDTO(
    val uuid: String,
    val type: String,
    val data: MediaDataDTO? = null,
)
