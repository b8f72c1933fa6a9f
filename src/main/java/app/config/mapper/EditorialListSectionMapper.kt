/*
 * Maps a stored editorial list section entity to MagazineEditorialListSectionWidget. Extra info,
 * layout and visibility are delegated to their mappers, and the promoted end date and logo strings
 * are turned into Instant and Url values.
 */
package app.config.mapper

import app.config.MenuFilter
import app.config.NewsSection
import app.magazine.section.MagazineEditorialListSectionWidget
import io.ktor.http.Url
import kotlinx.datetime.Instant
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineEditorialListSectionWidgetEntity

object EditorialListSectionMapper : DomainMapper<MagazineEditorialListSectionWidgetEntity, MagazineEditorialListSectionWidget> {
    /**
     * The display name is always null, whatever the entity holds, and no section id, section group
     * id or portal structure UUID is passed on. Missing extra info falls back to
     * MenuFilter.Other("") and a missing layout to NewsSection.Other(""). The promoted end date is
     * read as epoch milliseconds.
     */
    override fun toDomain(entity: MagazineEditorialListSectionWidgetEntity): MagazineEditorialListSectionWidget = MagazineEditorialListSectionWidget(
        name = entity.name,
        displayName = null,
        sectionNamespace = entity.sectionNamespace,
        editorialListUuid = entity.editorialListUuid,
        codename = entity.codename,
        extraInfo = entity.extraInfo?.let { ExtraInfoMapper.toDomain(it) } ?: MenuFilter.Other(""),
        viewLayout = entity.viewLayout?.let { ViewLayoutMapper.toDomain(it) } ?: NewsSection.Other(""),
        sectionRequired = entity.sectionRequired,
        sectionPromotedEndDate = entity.sectionPromotedEndDate?.let { Instant.fromEpochMilliseconds(it.toLong()) },
        sectionVisibility = SectionVisibilityMapper.toDomain(entity.sectionVisibility),
        shouldSkipAdDisplay = entity.shouldSkipAdDisplay,
        isSectionHeaderHidden = entity.isSectionHeaderHidden,
        shouldDeduplicateContent = entity.shouldDeduplicateContent,
        sectionLogoDarkMode = entity.sectionLogoDarkMode?.let { Url(it) },
        sectionLogo = entity.sectionLogo?.let { Url(it) },
        sectionDeeplink = entity.sectionDeeplink,
        sectionFooterTitle = entity.sectionFooterTitle,
        isEnabled = entity.isEnabled
    )
}
