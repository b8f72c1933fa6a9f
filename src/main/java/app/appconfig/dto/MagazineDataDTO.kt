/*
 * Pairs a magazine codename with its ordered section entries. Each list element is serialized with
 * SectionWidgetDeserializer instead of the default serializer for AppConfigEntry.
 */
package app.appconfig.dto

import app.mapping.SectionWidgetDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.samplepublisher.multiplatform.api.internal.model.appconfig.dto.MagazineDataDTO")
data class MagazineDataDTO(
    val magazineCodename: String,
    val sections: List<@Serializable(with = SectionWidgetDeserializer::class) AppConfigEntry>,
)
