package app.category

import tech.selratec.multiplatform.datamanager.model.appconfig.category.ContentType

/**
 * Children nest further definitions recursively, so data-class equality compares whole subtrees.
 */
data class CategoryDefinition(
    val text: String,
    val children: List<CategoryDefinition>,
    val codename: String,
    val contentWidgetCodename: String,
    val contentType: ContentType?,
    val adsArea: String?,
    val titleColor: String?,
    val backgroundColor: String?,
    val underlineColor: String?,
    val categoryLogo: String?,
    val categoryLogoDarkMode: String?,
    val categoryLogoRatio: String?,
) {
    /**
     * Shown in the menu and tabs only when its widget resolved to a content type.
     */
    val isVisible: Boolean
        get() = contentType != null
}
