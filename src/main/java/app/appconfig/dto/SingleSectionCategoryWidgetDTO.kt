/*
 * Holds a single-section category widget's configuration as an AppConfigItem, naming its section
 * directly by namespace, portal structure UUID and identifier.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because additionalContentActionDeeplink has a default of null, decoding accepts input where that
 * field is absent.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.SingleSectionCategoryWidgetDTO")
data class SingleSectionCategoryWidgetDTO(
    override val name: String,
    private val module: String,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionIdentifier: String,
    val extraInfo: SectionLabel,
    val viewLayout: NewsLabel,
    val additionalContentActionDeeplink: String? = null,
    override val displayIndex: Int
) : AppConfigItem()
