/*
 * Builds the domain AppConfig from a stored AppConfigEntity. Magazines and the ordered category
 * widgets are mapped first, because the horizontal, burger and special menu mappers each take both
 * lists to resolve content types. A missing horizontal or burger menu aborts the whole mapping
 * with IllegalStateException, while a missing special menu just stays null. The stored millisecond
 * timestamp becomes an Instant.
 */
package app.config.mapper

import mapper.DomainMapper
import app.config.AppConfig
import app.category.CategoryWidget
import kotlinx.datetime.Instant
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AppConfigEntity

object AppConfigMapper : DomainMapper<AppConfigEntity, AppConfig> {
    override fun toDomain(entity: AppConfigEntity): AppConfig {
        val magazines = entity.magazines.map { MagazineMapper.toDomain(it) }
        val categories = buildCategories(entity)
        val horizontalMenu = entity.horizontalMenu?.let { HorizontalMenuMapper.toDomain(it, magazines, categories) }
            ?: throw IllegalStateException("HorizontalMenuEntity is null")
        val burgerMenu = entity.burgerMenu?.let { BurgerMenuMapper.toDomain(it, magazines, categories) }
            ?: throw IllegalStateException("BurgerMenuEntity is null")
        val specialMenu = entity.specialMenu?.let { SpecialMenuMapper.toDomain(it, magazines, categories) }
        val additionalConfig = AdditionalConfigMapper.toDomain(entity.additionalConfig)

        return AppConfig(
            magazines,
            categories,
            horizontalMenu,
            burgerMenu,
            specialMenu,
            additionalConfig,
            updatedAt = Instant.fromEpochMilliseconds(entity.updatedAt),
        )
    }

    private fun buildCategories(entity: AppConfigEntity): List<CategoryWidget> {
        val categories = mutableListOf<CategoryWidget>()
        // Both widget kinds share one map keyed by displayIndex, so a repeated index replaces the
        // earlier entry. Because web widgets are put second, they win ties with single-section
        // widgets.
        val categoryWidgets = buildMap {
            entity.singleSectionCategoryWidgets.forEach {
                put(it.displayIndex, SingleSectionCategoryWidgetMapper.toDomain(it))
            }
            entity.webCategoryWidgets.forEach {
                put(it.displayIndex, WebCategoryWidgetMapper.toDomain(it))
            }
        }
        // Sorting the pairs by index gives display order no matter which list a widget came from,
        // e.g. indices 3, 1, 2 come out as 1, 2, 3.
        for ((_, category) in categoryWidgets.toList().sortedWith(SectionIndexComparator())) {
            categories += category
        }
        return categories
    }

    /**
     * Orders pairs by their Int key only, ascending; the widget itself plays no part.
     */
    class SectionIndexComparator : Comparator<Pair<Int, CategoryWidget>> {
        override fun compare(o1: Pair<Int, CategoryWidget>, o2: Pair<Int, CategoryWidget>): Int {
            return compareValues(o1.first, o2.first)
        }
    }

}
