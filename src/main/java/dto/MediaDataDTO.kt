/*
 * Optional payload for a media entry: content sources, a URL, dimensions and creators.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoder accepts input that carries any subset of these
 * keys.
 */
@Serializable
@SerialName("com.example.multiplatform.api.internal.model.story.dto.extension.quiz.media.MediaDataDTO")
data class MediaDataDTO(
    val contentSources: List<ContentSourceDTO>? = null,
    val url: String? = null,
    val size: SizeDTO? = null,
    val creators: List<CreatorDTO>? = null,
)
