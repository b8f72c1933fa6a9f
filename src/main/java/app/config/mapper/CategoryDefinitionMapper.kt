package app.config.mapper

import app.category.CategoryDefinition
import app.category.CategoryWidget
import app.category.SingleSectionCategoryWidget
import app.category.WebCategoryWidget
import app.config.Magazine
import app.magazine.section.MagazinePreviousContentSectionExtension
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity
import tech.selratec.multiplatform.datamanager.model.appconfig.category.ContentType

object CategoryDefinitionMapper {
    internal fun getCategoryContentType(
        contentWidgetCodename: String,
        magazines: List<Magazine>,
        categories: List<CategoryWidget>,
    ): ContentType? {
        // Only the first magazine whose codename matches is considered.
        val magazineUsedInMenu = magazines.firstOrNull { it.magazineCodename == contentWidgetCodename }
        // Sections that are MagazinePreviousContentSectionExtension are not counted, and no
        // matching magazine counts as zero. Example: a magazine with two sections, one of them a
        // previous-content extension, counts 1 and yields CATEGORY.
        val proposedSectionsCount = magazineUsedInMenu?.sections?.count {
            it !is MagazinePreviousContentSectionExtension
        } ?: 0
        // Zero counted sections yields null, which lets the category widget lookup decide.
        val contentType = when (proposedSectionsCount) {
            0 -> null
            1 -> ContentType.CATEGORY
            else -> ContentType.MAGAZINE
        }

        // Widgets are matched by name. A widget of any type other than the two checked here gives
        // null, just like no match.
        val categoryUsedInMenu = categories.firstOrNull { it.name == contentWidgetCodename }
        val categoryContentType = when (categoryUsedInMenu) {
            is SingleSectionCategoryWidget -> ContentType.CATEGORY
            is WebCategoryWidget -> ContentType.WEB
            else -> null
        }

        // A matching magazine takes precedence over a matching category widget
        return contentType ?: categoryContentType
    }

    fun toDomain(entity: CategoryDefinitionEntity, magazines: List<Magazine>, categories: List<CategoryWidget>): CategoryDefinition {
        val contentType = getCategoryContentType(
            entity.contentWidgetCodename,
            magazines,
            categories,
        )

        return CategoryDefinition(
            entity.text,
            entity.children.map { toDomain(it, magazines, categories) },
            entity.codename,
            entity.contentWidgetCodename,
            contentType,
            entity.adsArea,
            entity.titleColor,
            entity.backgroundColor,
            entity.underlineColor,
            entity.categoryLogo,
            entity.categoryLogoDarkMode,
            entity.categoryLogoRatio,
        )
    }
}
