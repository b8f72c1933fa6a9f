/*
 * Turns a domain Magazine into its database MagazineEntity by splitting the one mixed sections
 * list into a separate entity list for each of five section kinds. Each section becomes an entity
 * through the matching toEntity in SectionWidgetMapper.
 */
package app.config.entity

import app.magazine.CustomMagazineSectionWidget
import app.magazine.Magazine
import app.magazine.MagazineEditorialListSectionWidget
import app.magazine.MagazinePreviousContentSectionExtension
import app.magazine.MagazineSectionGroupWidget
import app.magazine.MagazineSectionWidget
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.MagazineEntity

internal fun Magazine.toEntity() = MagazineEntity().apply {
    magazineCodename = this@toEntity.magazineCodename
    // filterIsInstance keeps the sections' relative order within each kind, but the entity no
    // longer records how kinds were interleaved. A section matching none of the five types is not
    // stored at all.
    magazineSectionWidgets.addAll(this@toEntity.sections.filterIsInstance<MagazineSectionWidget>()
        .map { section -> section.toEntity() })
    magazineSectionGroupWidgets.addAll(this@toEntity.sections.filterIsInstance<MagazineSectionGroupWidget>()
        .map { sectionGroup -> sectionGroup.toEntity() })
    magazinePreviousContentSectionExtensions.addAll(this@toEntity.sections.filterIsInstance<MagazinePreviousContentSectionExtension>()
        .map { extension -> extension.toEntity() })
    magazineEditorialListSectionWidgets.addAll(this@toEntity.sections.filterIsInstance<MagazineEditorialListSectionWidget>()
        .map { sectionWidget -> sectionWidget.toEntity() })
    customMagazineSectionWidgets.addAll(this@toEntity.sections.filterIsInstance<CustomMagazineSectionWidget>()
        .map { customSectionWidget -> customSectionWidget.toEntity() })
}
