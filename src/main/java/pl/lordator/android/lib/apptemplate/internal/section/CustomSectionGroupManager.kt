/*
 * Turns Magazine modules into CustomSectionModel entries for the sneak-peek list, and can flatten
 * those entries back into their plain items. A Single section becomes one Section and a Group
 * becomes one Section per child. Items are converted by SneakPeekListModelFactory, and any item it
 * cannot convert is dropped. The class keeps no state between calls.
 */
package pl.lordator.android.lib.apptemplate.internal.section

import app.section.Module
import app.section.Section
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel
import pl.lordator.android.lib.apptemplate.model.toViewLayoutString
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.mapper.SneakPeekListModelFactory

class CustomSectionGroupManager() {

    /**
     * The title is copied as it is, and only the items that the factory maps to a non-null model
     * are kept.
     */
    private fun Section.Single.mapToSection(): pl.lordator.android.lib.apptemplate.model.Section {
        val title = this.title
        val items =
            this.items.mapNotNull { item -> SneakPeekListModelFactory.sectionItemToSneakPeekModel(item) }

        return pl.lordator.android.lib.apptemplate.model.Section(
            title,
            items
        )
    }

    /**
     * Member extension, so it is callable only where this manager is a receiver, e.g.
     * with(groupManager) { module.mapToCustomViewLayoutModel() }; modules other than Magazine give
     * null.
     */
    fun Module.mapToCustomViewLayoutModel(): CustomSectionModel? {
        return if (this is Module.Magazine) {
            // The smart cast resolves this to the Magazine overload below, not a recursive call to
            // this function.
            mapToCustomViewLayoutModel()
        } else {
            null
        }
    }

    private fun Module.Magazine.mapToCustomViewLayoutModel(): CustomSectionModel {
        val viewLayout = this.viewLayout.toViewLayoutString()
        val sectionLogoUrl = this.sectionLogo?.toString()
        val sectionLogoDarkModeUrl = this.sectionLogoDarkMode?.toString()
        val extraParameters = this.extraParameters
        // The when has no else branch, so Single and Group cover every Section; both paths give a
        // list, a Single giving one element.
        val sectionList = when (val section = this.section) {
            is Section.Single -> listOf(section.mapToSection())
            is Section.Group -> section.mapToSection()
        }

        val customSectionModel = CustomSectionModel(
            viewLayout = viewLayout,
            sectionLogoUrl = sectionLogoUrl,
            sectionLogoUrlForDarkMode = sectionLogoDarkModeUrl,
            sections = sectionList,
            extraParameters = extraParameters
        )

        // Stores the module's shouldSkipAdDisplay value on the model as a custom flag named
        // SkipAdDisplay.
        customSectionModel.putCustomFlag(
            "SkipAdDisplay",
            this.shouldSkipAdDisplay
        )

        return customSectionModel
    }

    private fun Section.Group.mapToSection(): List<pl.lordator.android.lib.apptemplate.model.Section> {
        val sections = this.sections

        return sections.map { it.mapToSection() }
    }

    /**
     * Replaces each CustomSectionModel with the items of all its sections in order and keeps other
     * models unchanged; e.g. [A, Custom([x, y], [z]), B] becomes [A, x, y, z, B].
     */
    fun mapToAllDetailsList(oldSneakPeekList: List<BaseSneakPeekModel>): List<BaseSneakPeekModel> {
        return buildList {
            oldSneakPeekList.forEach { sneakPeekModel ->
                val customModels = if (sneakPeekModel is CustomSectionModel) {
                    // Sections with null items are skipped, and a custom model whose sections is
                    // null yields null here.
                    sneakPeekModel.sections
                        ?.mapNotNull { section -> section.items }
                        ?.flatten()
                } else {
                    mutableListOf(sneakPeekModel)
                }

                // Null only for a custom model without sections, so such a model vanishes from the
                // result instead of being kept.
                if (customModels != null) {
                    this.add(customModels)
                }
            }
        }
            .flatten()
            .toMutableList()
    }
}
