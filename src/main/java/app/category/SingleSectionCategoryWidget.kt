/*
 * Widget kind that ties a category to one section, found by namespace, portal structure UUID and
 * id, with its menu filter and news layout.
 */
package app.category

import app.config.MenuFilter
import app.config.NewsSection

data class SingleSectionCategoryWidget(
    override val name: String,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionId: String,
    val extraInfo: MenuFilter,
    val viewLayout: NewsSection,
    val additionalContentActionDeeplink: String?
): CategoryWidget()
