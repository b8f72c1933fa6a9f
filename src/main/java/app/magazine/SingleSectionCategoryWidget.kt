/*
 * Describes a category widget for one section, with its layout, optional deeplink and display
 * index.
 */
package app.magazine

data class SingleSectionCategoryWidget(
    val name: String,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionIdentifier: String,
    val extraInfo: SectionExtraInfo,
    val viewLayout: ViewLayout,
    val additionalContentActionDeeplink: String?,
    val displayIndex: Int
) : Category()
