/*
 * Rewrites a SectionsListEntity in place using the configured widget list. The widget at position
 * i belongs to the single section whose displayIndex is i, or, if there is none, to the grouped
 * section with that index. transform runs deduplication and then title selection, and returns the
 * same entity it was given. Both steps do nothing when the widget list is null, and widgets with
 * no matching section are skipped.
 */
package app.sections

import app.magazine.section.CustomMagazineSectionWidget
import app.magazine.section.GridSection
import app.magazine.section.MagazineEditorialListSectionWidget
import app.magazine.section.MagazinePreviousContentSectionExtension
import app.magazine.section.MagazineSectionGroupWidget
import app.magazine.section.MagazineWidget
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionsListEntity

class SectionsListEntityTransformation(
    private val sections: List<MagazineWidget>?,
) {
    fun transform(entity: SectionsListEntity): SectionsListEntity {
        Logger.info(
            "Applying entity transformations on SectionsListEntity",
            context = LogContext("SectionsListEntityTransformation.kt", "transform", 21),
        )
        removeDuplications(entity)
        applyTitles(entity)
        return entity
    }

    /**
     * The configured display name wins unless it is null or empty: ("News", "Top") gives "Top",
     * and ("News", "") gives "News".
     */
    private fun pickTitle(
        sectionTitle: String?,
        configurationDisplayName: String?,
    ) = if (configurationDisplayName.isNullOrEmpty()) {
        sectionTitle
    } else {
        configurationDisplayName
    }

    // Story ids seen in earlier sections are collected; deduplicating sections drop items already seen.
    private fun removeDuplications(entity: SectionsListEntity) {
        if (sections != null) {
            Logger.info(
                "Starting deduplication for list: ${entity.codename}",
                context = LogContext("SectionsListEntityTransformation.kt", "removeDuplications", 72),
            )
            // Holds nullable ids, so the first item with a null storyId is kept and later null ids
            // in deduplicating sections are removed.
            val deduplicationSet = mutableSetOf<String?>()
            // Widgets are walked in list order, so only ids from lower indexes, or from earlier
            // items in the same section, can cause a removal.
            sections.forEachIndexed { index, section ->
                entity.singleSections
                    .firstOrNull { it.displayIndex == index }
                    ?.apply {
                        if (shouldDeduplicate(section)) {
                            // add returns false for an id already in the set, so that item is
                            // removed; with {a} seen, items [a, b, b] become [b] and the set
                            // becomes {a, b}.
                            items.removeAll {
                                val filteredDuplication = deduplicationSet.add(it.storyId).not()
                                Logger.debug(
                                    "Deduplicated?: $filteredDuplication for ${it.storyId}",
                                    context = LogContext("SectionsListEntityTransformation.kt", "removeDuplications", 83),
                                )
                                filteredDuplication
                            }
                        } else {
                            // Non-deduplicating sections keep every item but still register their
                            // ids, so later deduplicating sections drop them.
                            deduplicationSet.addAll(items.map { it.storyId })
                        }
                    } ?: entity.groupedSections
                    .firstOrNull { it.displayIndex == index }
                    ?.apply {
                        if (shouldDeduplicate(section)) {
                            // Here sections and section name the group's own sub-sections,
                            // shadowing the widget list and the widget; one flag covers every
                            // sub-section, in order.
                            sections.forEach { section ->
                                section.items.removeAll {
                                    val filteredDuplication = deduplicationSet.add(it.storyId).not()
                                    Logger.debug(
                                        "Deduplicated?: $filteredDuplication for ${it.storyId}",
                                        context = LogContext("SectionsListEntityTransformation.kt", "removeDuplications", 98),
                                    )
                                    filteredDuplication
                                }
                            }
                        } else {
                            sections.forEach { deduplicationSet.addAll(it.items.map { it.storyId }) }
                        }
                    }
            }
        }
    }

    private fun applyTitles(entity: SectionsListEntity) {
        // Editorial list widgets are skipped, so their sections keep their stored titles; the
        // others use the same single-then-grouped lookup.
        sections?.forEachIndexed { index, section ->
            if (section !is MagazineEditorialListSectionWidget) {
                entity.singleSections.find { it.displayIndex == index }?.let {
                    it.title = pickTitle(it.title, section.displayName)
                } ?: entity.groupedSections.find { it.displayIndex == index }?.let {
                    it.title = pickTitle(it.title, section.displayName)
                }
            }
        }
    }

    /**
     * The when has no else, so it compiles only while these five types cover every MagazineWidget;
     * a new subtype needs a branch here.
     */
    private fun shouldDeduplicate(widget: MagazineWidget): Boolean = when (widget) {
        is GridSection -> widget.shouldDeduplicateContent
        is MagazineSectionGroupWidget -> widget.shouldDeduplicateContent
        is MagazinePreviousContentSectionExtension -> widget.shouldDeduplicateContent
        is MagazineEditorialListSectionWidget -> widget.shouldDeduplicateContent
        is CustomMagazineSectionWidget -> widget.shouldDeduplicateContent
    }
}
