/*
 * Converts a category DTO and its children into a domain category definition, or returns null if
 * it has no widget codename.
 */
package app.navigation

import app.appconfig.dto.CategoryDefinitionDTO
import app.magazine.CategoryDefinition

internal fun CategoryDefinitionDTO.toDomain(): CategoryDefinition? {
    return CategoryDefinition(
        text = this.text,
        contentWidgetCodename = this.getMagazineCodename() ?: this.contentWidget?.moduleItemCode ?: return null,
        children = this.children.mapNotNull { it.toDomain() },
        codename = this.codename,
        adsArea = this.adsArea,
        titleColor = this.titleColor,
        backgroundColor = this.backgroundColor,
        underlineColor = this.underlineColor,
        categoryLogo = this.categoryLogo,
        categoryLogoDarkMode = this.categoryLogoDarkMode,
        categoryLogoRatio = this.categoryLogoRatio,
    )
}
