/*
 * Enumerates magazine section widget kinds, each carrying the string label that identifies it.
 */
package tech.selratec.multiplatform.api.internal.model.appconfig.dto

internal enum class SectionWidgetType(val label: String) {
    /**
     * Every kind except the editorial list has a picker variant whose label inserts "Picker".
     */
    MAGAZINE_SECTION("magazineSectionWidget"),
    MAGAZINE_SECTION_PICKER("magazineSectionPickerWidget"),
    MAGAZINE_SECTION_GROUP("magazineSectionGroupWidget"),
    MAGAZINE_SECTION_GROUP_PICKER("magazineSectionGroupPickerWidget"),
    MAGAZINE_PREVIOUS_SECTION_EXTENSION("magazinePreviousContentSectionExtension"),
    MAGAZINE_PREVIOUS_SECTION_EXTENSION_PICKER("magazinePreviousContentSectionExtensionPicker"),
    MAGAZINE_EDITORIAL_LIST_SECTION("editorialListWidget")
}
