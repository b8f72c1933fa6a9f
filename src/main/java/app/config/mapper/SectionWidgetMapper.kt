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
     * sectionId is carried over as sectionArticleNodeUUID. Missing extraInfo or viewLayout fall
     * back to Other(""). sectionPromotedEndDate is epoch milliseconds. sectionLogo is the
     * light-mode logo, and null logo strings stay null.
     */
    override fun toDomain(entity: MagazineSectionWidgetEntity): GridSection = GridSection(
        name = entity.name,
        displayName = entity.displayName,
        sectionName = entity.sectionNamespace,
        sectionPortalStructureUuid = entity.sectionPortalStructureUuid,
        sectionArticleNodeUUID = entity.sectionId,
        sectionGroupId = entity.sectionGroupId,
        codename = entity.codename,
        menuFilter = entity.extraInfo?.let { ExtraInfoMapper.toDomain(it) } ?: MenuFilter.Other(""),
        newsSection = entity.viewLayout?.let { ViewLayoutMapper.toDomain(it) } ?: NewsSection.Other(""),
        required = entity.sectionRequired,
        promotedEndDate = entity.sectionPromotedEndDate?.let { Instant.fromEpochMilliseconds(it.toLong()) },
        newsSectionAudienceFilter = SectionVisibilityMapper.toDomain(entity.sectionVisibility),
        skipAdDisplay = entity.shouldSkipAdDisplay,
        sectionHeaderHidden = entity.isSectionHeaderHidden,
        deduplicateContent = entity.shouldDeduplicateContent,
        sectionLogoDarkMode = entity.sectionLogoDarkMode?.let { Url(it) },
        sectionLogoLightMode = entity.sectionLogo?.let { Url(it) },
        sectionDeeplink = entity.sectionDeeplink,
        sectionFooterTitle = entity.sectionFooterTitle,
        enabled = entity.isEnabled
    )
}
