/*
 * Maps a stored section widget entity to the GridSection domain model. Extra info, layout and
 * visibility are delegated to their mappers, and the promoted end date and logo strings are
 * converted into Instant and Url values.
 */
package app.config.mapper

import app.config.MenuFilter
import app.config.NewsSection
import app.magazine.section.GridSection
import io.ktor.http.Url
import kotlinx.datetime.Instant
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionWidgetEntity

object SectionWidgetMapper : DomainMapper<MagazineSectionWidgetEntity, GridSection> {
    /**
     * Unlike the group mapper, this one passes both sectionId and sectionGroupId. Missing extra
     * info falls back to MenuFilter.Other("") and a missing layout to NewsSection.Other(""). The
     * promoted end date is read as epoch milliseconds, so 60000 is one minute after the epoch.
     */
    override fun toDomain(entity: MagazineSectionWidgetEntity): GridSection = GridSection(
        name = entity.name,
        displayName = entity.displayName,
        sectionNamespace = entity.sectionNamespace,
        sectionPortalStructureUuid = entity.sectionPortalStructureUuid,
        sectionId = entity.sectionId,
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
