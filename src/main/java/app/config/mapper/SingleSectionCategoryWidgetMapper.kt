/*
 * Converts a stored single-section category widget record into its domain model. Plain fields are
 * copied straight across, and the optional extra info and view layout strings are handed to
 * ExtraInfoMapper and ViewLayoutMapper.
 */
package app.config.mapper

import app.category.SingleSectionCategoryWidget
import app.config.MenuFilter
import app.config.NewsSection
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.SingleSectionCategoryWidgetEntity

object SingleSectionCategoryWidgetMapper :
    DomainMapper<SingleSectionCategoryWidgetEntity, SingleSectionCategoryWidget> {

    /**
     * A null extraInfo becomes MenuFilter.Other with an empty string, so the domain widget always
     * has a filter value even when storage holds none.
     */
    override fun toDomain(entity: SingleSectionCategoryWidgetEntity) = SingleSectionCategoryWidget(
        name = entity.name,
        sectionNamespace = entity.sectionNamespace,
        sectionPortalStructureUuid = entity.sectionPortalStructureUuid,
        sectionId = entity.sectionId,
        extraInfo = entity.extraInfo?.let { ExtraInfoMapper.toDomain(it) } ?: MenuFilter.Other(""),
        // A missing or unmapped layout falls back to an empty Other section
        viewLayout = entity.viewLayout?.let { ViewLayoutMapper.toDomain(it) } ?: NewsSection.Other(""),
        additionalContentActionDeeplink = entity.additionalContentActionDeeplink,
    )
}
