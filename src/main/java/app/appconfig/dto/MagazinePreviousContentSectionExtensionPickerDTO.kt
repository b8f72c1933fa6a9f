package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName is the wire discriminator, so keep it unchanged even if the class is renamed.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.MagazinePreviousContentSectionExtensionPickerDTO")
data class MagazinePreviousContentSectionExtensionPickerDTO(
    val name: String,
    val sectionPicker: String,
    val sectionRequired: Boolean,
    val shouldDeduplicateContent: Boolean,
    val enabled: Boolean,
    val displayIndex: Int,
) : AppConfigEntry() {

    /**
     * The section group identifier: the part before "/" when the picker has exactly two parts, else null.
     */
    val sectionGroupIdentifier: String?
        get() {
            val parts = sectionPicker.split("/")
            // For example, "news/politics" gives group "news", while "politics" or "a/b/c" gives
            // null; sectionIdentifier still takes the last part.
            return if (parts.size == 2) {
                parts.first()
            } else {
                null
            }
        }

    /**
     * The section identifier: the last "/"-separated part of the picker.
     */
    val sectionIdentifier: String
        get() = sectionPicker.split("/").last()
}
