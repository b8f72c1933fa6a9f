/*
 * Enumerates category widget kinds, each paired with its string label.
 */
package tech.selratec.multiplatform.api.internal.model.appconfig.dto

internal enum class CategoryWidgetType(val label: String) {
    SINGLE_SECTION_CATEGORY("categoryContentWidget"),
    SINGLE_SECTION_CATEGORY_PICKER("categoryContentPickerWidget"),
    WEB_CATEGORY("webCategoryContentWidget")
}
