package app.magazine.section

/**
 * Extends the widget before it with the content of another section; it has no view settings and
 * no display name of its own.
 */
data class MagazinePreviousContentSectionExtension(
    override val name: String,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionId: String,
    val sectionGroupId: String?,
    val sectionRequired: Boolean,
    val shouldDeduplicateContent: Boolean,
    val isEnabled: Boolean,
    override val displayName: String? = null,
) : MagazineWidget()
