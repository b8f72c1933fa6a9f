/*
 * Turns a stored SectionsListEntity into a Feed, in one of two modes chosen by which constructor
 * argument is non-null. In widget mode, the entity's single and grouped sections are mapped
 * through SingleSectionMapper and GroupedSectionMapper, keyed by display index, and each is paired
 * with the widget at that index; the widget's runtime type picks the builder for its
 * Module.Magazine. In category mode, and also when the widget list is a lone GridSection, the
 * entity must hold exactly one section, which becomes a single Module.Category. Both modes set the
 * feed's timestamp from the entity's updatedAt.
 */
package mapper

import app.category.SingleSectionCategoryWidget
import kotlinx.datetime.Instant
import app.logging.Logger
import app.logging.LogContext as SourceLocation
import mapper.DomainMapper
import app.section.Feed
import app.section.Module
import app.section.Section
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionsListEntity
import app.magazine.section.CustomMagazineSectionWidget
import app.magazine.section.GridSection
import app.magazine.section.MagazineEditorialListSectionWidget
import app.magazine.section.MagazineSectionGroupWidget
import app.magazine.section.MagazineWidget

/**
 * The sections argument wins: when both are non-null, category is never read.
 */
class SectionsListMapper(private val sections: List<MagazineWidget>?, private val category: SingleSectionCategoryWidget?) :
    DomainMapper<SectionsListEntity, Feed> {
    /**
     * If both arguments are null, this throws IllegalStateException instead of returning an empty
     * Feed.
     */
    override fun toDomain(entity: SectionsListEntity): Feed = when {
            sections != null -> entity.toSectionsList(sections)
            category != null -> entity.toCategorySectionsList(category)
            else -> throw IllegalStateException("Sections and category are null")
        }

    // A lone grid widget is shown as a category built from its own data.
    private fun SectionsListEntity.fromFirstSection(sections: List<MagazineWidget>): List<Module> {
        // Reached only from mapSections after it has checked that the list has exactly one element
        // and that it is a GridSection, so first() cannot throw and the empty-list fallback is not
        // taken on that path.
        val firstSection = (sections.first() as? GridSection) ?: return emptyList()
        // The grid's fields are copied, but the deeplink is set to null, so the resulting
        // Module.Category carries no additional content action.
        return prepareCategoryWidgetData(
            SingleSectionCategoryWidget(
                name = firstSection.name,
                sectionNamespace = firstSection.sectionNamespace,
                sectionPortalStructureUuid = firstSection.sectionPortalStructureUuid,
                sectionId = firstSection.sectionId,
                extraInfo = firstSection.extraInfo,
                viewLayout = firstSection.viewLayout,
                additionalContentActionDeeplink = null,
            ),
        )
    }

    private fun SectionsListEntity.prepareCategoryWidgetData(
        category: SingleSectionCategoryWidget,
    ): List<Module> {
        // Single sections go in before grouped ones, but since exactly one is accepted, the list
        // serves only to count them and pick that one.
        val categorySections = mutableListOf<Section>()
        categorySections.addAll(singleSections.map { SingleSectionMapper.toDomain(it) })
        categorySections.addAll(groupedSections.map { GroupedSectionMapper.toDomain(it) })
        // Exactly one section is allowed: 1 single plus 0 grouped passes, while 0 plus 0 or 1 plus
        // 1 logs and throws, so an empty entity fails rather than giving an empty feed.
        if (categorySections.size != 1) {
            val errorMessage = "Category widget data has ${categorySections.size} sections instead of 1. " +
                    "Category: ${category.name}, sectionId: ${category.sectionId}, " +
                    "singleSections: ${singleSections.size}, groupedSections: ${groupedSections.size}, codename: $codename"
            // Logged before throwing so the counts and codename reach the log even if a caller
            // catches the exception.
            Logger.error(
                errorMessage,
                context = SourceLocation("SectionsListDomainMapper.kt", "prepareCategoryWidgetData", 106),
            )
            throw IllegalStateException(errorMessage)
        }
        return listOf(category.toCategoryWidgetSection(categorySections.first()))
    }

    private fun SectionsListEntity.mapSections(sections: List<MagazineWidget>): List<Module> {
        // A lone GridSection switches to category mode and skips the index pairing below.
        if (sections.size == 1 && sections.first() is GridSection) return fromFirstSection(sections)
        val result = mutableListOf<Module>()
        // Keyed by displayIndex, so a grouped section at the same index as a single one replaces
        // it, because grouped sections are written second.
        val sectionMap: MutableMap<Int, Section> = mutableMapOf()
        singleSections.forEach { sectionMap[it.displayIndex] = SingleSectionMapper.toDomain(it) }
        groupedSections.forEach { sectionMap[it.displayIndex] = GroupedSectionMapper.toDomain(it) }

        // Each stored section is paired with the widget at its display index.
        sectionMap
            .toList()
            .sortedBy { it.first }
            .forEach { (index, section) ->
                val sectionWidget = sections.getOrNull(index)
                // Sections whose display index has no widget are dropped: with 3 widgets, a
                // section at index 5 is skipped, and getOrNull also returns null for a negative
                // index.
                if (sectionWidget != null) {
                    val item = sectionWidget.toSectionItem(section)
                    // A widget of a type toSectionItem does not handle gives null, so its section
                    // is dropped too and the result can be shorter than sectionMap.
                    if (item != null) {
                        result.add(item)
                    }
                }
            }
        // Entries come out in ascending display index, since sectionMap was sorted by key before
        // pairing.
        return result
    }

    /**
     * updatedAt is read as milliseconds since the epoch.
     */
    private fun SectionsListEntity.toSectionsList(sections: List<MagazineWidget>) = Feed(
        sections = mapSections(sections),
        lastUpdatedAt = Instant.fromEpochMilliseconds(updatedAt),
    )

    private fun SectionsListEntity.toCategorySectionsList(category: SingleSectionCategoryWidget) =
        Feed(
            sections = prepareCategoryWidgetData(category),
            lastUpdatedAt = Instant.fromEpochMilliseconds(updatedAt),
        )

    /**
     * The title is read through a cast to Section.Single, so any other Section makes the cast
     * throw.
     */
    private fun SingleSectionCategoryWidget.toCategoryWidgetSection(section: Section) =
        Module.Category(
            extraInfo = extraInfo,
            viewLayout = viewLayout,
            additionalContentActionDeeplink = additionalContentActionDeeplink,
            title = (section as Section.Single).title,
            items = section.items,
            nextPageCursor = section.nextPageCursor,
        )

    /**
     * The four handled widget types each build a Module.Magazine; any other MagazineWidget yields
     * null, which mapSections treats as "skip this section".
     */
    private fun MagazineWidget.toSectionItem(section: Section): Module.Magazine? = when (this) {
        is GridSection -> toPlainSection(section)
        is MagazineSectionGroupWidget -> toLinkSection(section)
        is MagazineEditorialListSectionWidget -> toDefaultSection(section)
        is CustomMagazineSectionWidget -> toPromotedSection(section)
        else -> null
    }

    /**
     * This is the only builder that passes the widget's own extraParameters through; the other
     * three set an empty map.
     */
    private fun CustomMagazineSectionWidget.toPromotedSection(section: Section) =
        Module.Magazine(
            codename = codename,
            extraInfo = extraInfo,
            viewLayout = viewLayout,
            sectionRequired = sectionRequired,
            shouldSkipAdDisplay = shouldSkipAdDisplay,
            sectionVisibility = sectionVisibility,
            isSectionHeaderHidden = isSectionHeaderHidden,
            sectionLogo = sectionLogo,
            sectionLogoDarkMode = sectionLogoDarkMode,
            sectionDeeplink = sectionDeeplink,
            sectionFooterTitle = sectionFooterTitle,
            sectionPromotedEndDate = sectionPromotedEndDate,
            section = section,
            extraParameters = extraParameters,
        )

    private fun MagazineEditorialListSectionWidget.toDefaultSection(section: Section) =
        Module.Magazine(
            codename = codename,
            extraInfo = extraInfo,
            viewLayout = viewLayout,
            sectionRequired = sectionRequired,
            shouldSkipAdDisplay = shouldSkipAdDisplay,
            sectionVisibility = sectionVisibility,
            isSectionHeaderHidden = isSectionHeaderHidden,
            sectionLogo = sectionLogo,
            sectionLogoDarkMode = sectionLogoDarkMode,
            sectionDeeplink = sectionDeeplink,
            sectionFooterTitle = sectionFooterTitle,
            sectionPromotedEndDate = sectionPromotedEndDate,
            section = section,
            extraParameters = emptyMap(),
        )

    private fun MagazineSectionGroupWidget.toLinkSection(section: Section) =
        Module.Magazine(
            codename = codename,
            extraInfo = extraInfo,
            viewLayout = viewLayout,
            sectionRequired = sectionRequired,
            shouldSkipAdDisplay = shouldSkipAdDisplay,
            sectionVisibility = sectionVisibility,
            isSectionHeaderHidden = isSectionHeaderHidden,
            sectionLogo = sectionLogo,
            sectionLogoDarkMode = sectionLogoDarkMode,
            sectionDeeplink = sectionDeeplink,
            sectionFooterTitle = sectionFooterTitle,
            sectionPromotedEndDate = sectionPromotedEndDate,
            section = section,
            extraParameters = emptyMap(),
        )

    /**
     * It copies the same fields as toDefaultSection and toLinkSection, so the output has the same
     * shape whatever the source type, apart from the extraParameters case above.
     */
    private fun GridSection.toPlainSection(section: Section) =
        Module.Magazine(
            codename = codename,
            extraInfo = extraInfo,
            viewLayout = viewLayout,
            sectionRequired = sectionRequired,
            shouldSkipAdDisplay = shouldSkipAdDisplay,
            sectionVisibility = sectionVisibility,
            isSectionHeaderHidden = isSectionHeaderHidden,
            sectionLogo = sectionLogo,
            sectionLogoDarkMode = sectionLogoDarkMode,
            sectionDeeplink = sectionDeeplink,
            sectionFooterTitle = sectionFooterTitle,
            sectionPromotedEndDate = sectionPromotedEndDate,
            section = section,
            extraParameters = emptyMap(),
        )
}
