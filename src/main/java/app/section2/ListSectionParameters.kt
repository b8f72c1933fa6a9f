/*
 * Groups the inputs for a list section: a required namespace, optional identifiers and two
 * behaviour flags.
 */
package app.section2

data class ListSectionParameters(
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String?,
    val sectionId: String?,
    val sectionGroupId: String?,
    val editorialListUuid: String?,
    val sectionRequired: Boolean,
    val shouldExpandPreviousContentSection: Boolean
)
