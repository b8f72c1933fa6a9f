/*
 * Holds one app-config entry naming a previous-content section directly by namespace,
 * portal-structure UUID and identifiers, with its required, deduplication, enabled and
 * display-order settings.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization identifies this type by the explicit serial name below rather than the
 * Kotlin class name, so moving or renaming the class leaves that name unchanged.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.MagazinePreviousContentSectionExtensionDTO")
data class MagazinePreviousContentSectionExtensionDTO(
    val name: String,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionIdentifier: String,
    val sectionGroupIdentifier: String?,
    val sectionRequired: Boolean,
    val shouldDeduplicateContent: Boolean,
    val enabled: Boolean,
    val displayIndex: Int,
) : AppConfigEntry()
