/*
 * Copies a stored previous-content section extension into its domain model, field for field.
 */
package app.config.mapper

import app.magazine.section.MagazinePreviousContentSectionExtension
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazinePreviousContentSectionExtensionEntity

object PreviousContentSectionMapper :
    DomainMapper<MagazinePreviousContentSectionExtensionEntity, MagazinePreviousContentSectionExtension> {
    /**
     * No conversion or defaulting takes place. Unlike the other section mappers, no display name,
     * layout, visibility, logo or promoted end date is carried over.
     */
    override fun toDomain(entity: MagazinePreviousContentSectionExtensionEntity): MagazinePreviousContentSectionExtension =
        MagazinePreviousContentSectionExtension(
            name = entity.name,
            sectionNamespace = entity.sectionNamespace,
            sectionPortalStructureUuid = entity.sectionPortalStructureUuid,
            sectionId = entity.sectionId,
            sectionGroupId = entity.sectionGroupId,
            sectionRequired = entity.sectionRequired,
            shouldDeduplicateContent = entity.shouldDeduplicateContent,
            isEnabled = entity.isEnabled
        )
}
