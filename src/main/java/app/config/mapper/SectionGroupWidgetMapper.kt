/*
 * Maps a stored section group entity to MagazineSectionGroupWidget. Extra info, layout and
 * visibility are passed to their mappers, and the promoted end date and logo strings are converted
 * into Instant and Url values.
 */
package app.config.mapper

import app.config.MenuFilter
import app.config.NewsSection
import app.magazine.section.MagazineSectionGroupWidget
import io.ktor.http.Url
import kotlinx.datetime.Instant
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionGroupWidgetEntity

object SectionGroupWidgetMapper : DomainMapper<MagazineSectionGroupWidgetEntity, MagazineSectionGroupWidget> {
    /**
     * The group carries a section group id but no section id. Missing extra info becomes
     * MenuFilter.Other("") and a missing layout becomes NewsSection.Other(""). A promoted end date
     * of 2000 becomes an Instant two seconds after the epoch.
     */
    override fun toDomain(entity: MagazineSectionGroupWidgetEntity): MagazineSectionGroupWidget = MagazineSectionGroupWidget(
        name = entity.name,
        displayName = entity.displayName,
        sectionNamespace = entity.sectionNamespace,
        sectionPortalStructureUuid = entity.sectionPortalStructureUuid,
        sectionGroupId = entity.sectionGroupId,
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
