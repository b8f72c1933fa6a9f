/*
 * Converts a stored custom magazine section entity into the CustomMagazineSectionWidget domain
 * model in one call. Most fields are copied as they are. Extra info, view layout and visibility
 * are handed to ExtraInfoMapper, ViewLayoutMapper and SectionVisibilityMapper. The promoted end
 * date becomes an Instant, and the logo strings become Url values.
 */
package app.config.mapper

import app.config.MenuFilter
import app.config.NewsSection
import app.magazine.section.CustomMagazineSectionWidget
import app.store.toMap
import io.ktor.http.Url
import kotlinx.datetime.Instant
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.CustomMagazineSectionWidgetEntity

/**
 * Converts [CustomMagazineSectionWidgetEntity] objects to [CustomMagazineSectionWidget] instances.
 */
object CustomMagazineSectionMapper : DomainMapper<CustomMagazineSectionWidgetEntity, CustomMagazineSectionWidget> {
    /**
     * Absent extra info becomes MenuFilter.Other with an empty string. An absent view layout
     * becomes NewsSection.StandardNews, whereas the other section mappers fall back to
     * NewsSection.Other. The promoted end date is read as epoch milliseconds, so 1500 gives an
     * Instant 1.5 seconds after the epoch. A missing extraParameters value yields an empty map.
     */
    override fun toDomain(entity: CustomMagazineSectionWidgetEntity): CustomMagazineSectionWidget =
        CustomMagazineSectionWidget(
            name = entity.name,
            displayName = entity.displayName,
            sectionNamespace = entity.sectionNamespace,
            sectionPortalStructureUuid = entity.sectionPortalStructureUuid,
            sectionId = entity.sectionId,
            sectionGroupId = entity.sectionGroupId,
            editorialListUuid = entity.editorialListUuid,
            codename = entity.codename,
            extraInfo = entity.extraInfo?.let { ExtraInfoMapper.toDomain(it) } ?: MenuFilter.Other(""),
            viewLayout = entity.viewLayout?.let { ViewLayoutMapper.toDomain(it) } ?: NewsSection.StandardNews,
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
            isEnabled = entity.isEnabled,
            moduleName = entity.moduleName,
            extraParameters = @Suppress("UNCHECKED_CAST") (entity.extraParameters?.toMap() ?: emptyMap()) as Map<String, Any>
        )
}
