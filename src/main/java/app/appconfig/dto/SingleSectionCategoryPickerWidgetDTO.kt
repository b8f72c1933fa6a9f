/*
 * Holds a single-section category picker widget's configuration as an AppConfigItem; its private
 * picker section is readable only through sectionIdentifier.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName string, not the Kotlin class name, names this type in serialized data; private
 * constructor properties are still serialized.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.SingleSectionCategoryPickerWidgetDTO")
data class SingleSectionCategoryPickerWidgetDTO(
    override val name: String,
    private val module: String,
    private val sectionPicker: String,
    val extraInfo: SectionLabel,
    val viewLayout: NewsLabel,
    val additionalContentActionDeeplink: String? = null,
    override val displayIndex: Int
) : AppConfigItem() {
    // The picker's section is exposed as the section identifier
    val sectionIdentifier: String
        get() = sectionPicker
}
