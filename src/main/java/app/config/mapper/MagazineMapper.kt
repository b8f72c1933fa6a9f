/*
 * Assembles a Magazine domain object from its stored entity by collecting five kinds of section
 * entity into one ordered list. Each entry is checked against its isEnabled flag and converted by
 * the mapper for its kind. It is then written into a map keyed by display index, which is sorted
 * into the final list.
 */
package app.config.mapper

import app.config.Magazine
import app.magazine.section.MagazineWidget
import entity.RealmEntity
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.MagazineEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.CustomMagazineSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineEditorialListSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazinePreviousContentSectionExtensionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionGroupWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionWidgetEntity

object MagazineMapper : DomainMapper<MagazineEntity, Magazine> {
    override fun toDomain(entity: MagazineEntity): Magazine {
        return Magazine(
            magazineCodename = entity.magazineCodename,
            sections = buildSections(entity),
        )
    }

    /**
     * Each listed entity type reports its own isEnabled flag. Any other RealmEntity type counts as
     * disabled and is never mapped.
     */
    private fun isSectionEnabled(value: RealmEntity) = when (value) {
        is MagazineSectionWidgetEntity -> value.isEnabled
        is MagazineSectionGroupWidgetEntity -> value.isEnabled
        is MagazinePreviousContentSectionExtensionEntity -> value.isEnabled
        is MagazineEditorialListSectionWidgetEntity -> value.isEnabled
        is CustomMagazineSectionWidgetEntity -> value.isEnabled
        else -> false
    }

    // Enabled sections are keyed by display index (a later kind replaces an earlier one at the same index)
    // and returned in ascending index order.
    private fun buildSections(entity: MagazineEntity): List<MagazineWidget> {
        val map = mutableMapOf<Int, MagazineWidget>()

        // The loops run in a fixed order: grid sections, section groups, previous-content
        // extensions, editorial lists, then custom sections. If an enabled grid section and an
        // enabled custom section both use index 3, only the custom one remains. Within one kind,
        // the later list entry wins.
        entity.magazineSectionWidgets.forEach { value ->
            if (isSectionEnabled(value)) {
                // Mapping happens only after the enabled check, so a disabled entry never
                // overwrites an enabled one at the same index.
                val domain = SectionWidgetMapper.toDomain(value)
                map[value.displayIndex] = domain
            }
        }

        entity.magazineSectionGroupWidgets.forEach { value ->
            if (isSectionEnabled(value)) {
                val domain = SectionGroupWidgetMapper.toDomain(value)
                map[value.displayIndex] = domain
            }
        }

        entity.magazinePreviousContentSectionExtensions.forEach { value ->
            if (isSectionEnabled(value)) {
                val domain = PreviousContentSectionMapper.toDomain(value)
                map[value.displayIndex] = domain
            }
        }

        entity.magazineEditorialListSectionWidgets.forEach { value ->
            if (isSectionEnabled(value)) {
                val domain = EditorialListSectionMapper.toDomain(value)
                map[value.displayIndex] = domain
            }
        }

        entity.customMagazineSectionWidgets.forEach { value ->
            if (isSectionEnabled(value)) {
                val domain = CustomMagazineSectionMapper.toDomain(value)
                map[value.displayIndex] = domain
            }
        }

        // Indices 5, 0 and 2 come out in the order 0, 2, 5, and gaps are closed up. With no
        // enabled sections the list is empty.
        return map
            .toList()
            .sortedWith(SectionDisplayIndexComparator())
            .map { value -> value.second }
    }

    /**
     * Orders pairs by their Int key alone and ignores the widget. Because map keys are unique, no
     * two pairs compare equal here.
     */
    class SectionDisplayIndexComparator : Comparator<Pair<Int, MagazineWidget>> {
        override fun compare(
            o1: Pair<Int, MagazineWidget>,
            o2: Pair<Int, MagazineWidget>,
        ): Int {
            return compareValues(
                o1.first,
                o2.first,
            )
        }
    }
}
