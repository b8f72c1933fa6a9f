/*
 * Minimal immutable MagazineSection variant holding identifiers, an optional group id, three flags
 * and a display index, with no layout or visibility settings.
 */
package app.magazine

data class MagazinePreviousContentSectionExtension(
    val name: String,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionId: String,
    val sectionGroupId: String?,
    val sectionRequired: Boolean,
    val shouldDeduplicateContent: Boolean,
    val isEnabled: Boolean,
    val displayIndex: Int,
) : MagazineSection()
