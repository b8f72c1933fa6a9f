/*
 * Decodes a category payload into a list of config items and maps each one to a domain category,
 * choosing the mapping by the item's DTO type. Single-section widgets keep their own namespace and
 * portal structure UUID, picker widgets take those values from the caller, and web widgets ignore
 * them. The result keeps the payload's order, and displayIndex is copied through unchanged.
 */
package app.navigation

import app.appconfig.dto.AppConfigItem
import app.appconfig.dto.CategoryDataDTO
import app.appconfig.dto.SingleSectionCategoryPickerWidgetDTO
import app.appconfig.dto.SingleSectionCategoryWidgetDTO
import app.appconfig.dto.WebCategoryWidgetDTO
import app.config.json.JsonConverter
import app.graphql.collection.GetNodeConfigsQuery
import app.magazine.Category
import app.magazine.SingleSectionCategoryWidget
import app.magazine.WebCategoryWidget

/**
 * Returns one category per decoded item in payload order; an empty categories list gives an empty
 * result.
 */
internal fun GetNodeConfigsQuery.Category.toDomain(
    sectionNamespace: String,
    sectionPortalStructureUuid: String
): List<Category> {
    val dto = JsonConverter.json.decodeFromJsonElement(
        deserializer = CategoryDataDTO.serializer(),
        element = JsonConverter.toJsonObject((data as Map<*, *>).mapKeys { it.key.toString() })
    )

    return dto.categories.map { it.toDomain(sectionNamespace, sectionPortalStructureUuid) }
}

internal fun AppConfigItem.toDomain(sectionNamespace: String, sectionPortalStructureUuid: String): Category {
    // This when is exhaustive with no else, so a new AppConfigItem subtype must get a branch here.
    return when (this) {
        is SingleSectionCategoryWidgetDTO -> this.toDomain()
        is SingleSectionCategoryPickerWidgetDTO -> this.toDomain(sectionNamespace, sectionPortalStructureUuid)
        is WebCategoryWidgetDTO -> this.toDomain()
    }
}

internal fun SingleSectionCategoryWidgetDTO.toDomain(): SingleSectionCategoryWidget =
    SingleSectionCategoryWidget(
        name = this.name,
        sectionNamespace = this.sectionNamespace,
        sectionPortalStructureUuid = this.sectionPortalStructureUuid,
        sectionIdentifier = this.sectionIdentifier,
        extraInfo = this.extraInfo.toDomain(),
        viewLayout = ViewLayoutMapper.toDomain(this.viewLayout),
        additionalContentActionDeeplink = this.additionalContentActionDeeplink,
        displayIndex = this.displayIndex
    )

internal fun SingleSectionCategoryPickerWidgetDTO.toDomain(
    sectionNamespace: String,
    sectionPortalStructureUuid: String
): SingleSectionCategoryWidget =
    SingleSectionCategoryWidget(
        name = this.name,
        sectionNamespace = sectionNamespace,
        sectionPortalStructureUuid = sectionPortalStructureUuid,
        sectionIdentifier = this.sectionIdentifier,
        extraInfo = this.extraInfo.toDomain(),
        viewLayout = ViewLayoutMapper.toDomain(this.viewLayout),
        additionalContentActionDeeplink = this.additionalContentActionDeeplink,
        displayIndex = this.displayIndex
    )

/**
 * Web widgets carry a URL and paywall settings instead of section data and a view layout.
 */
internal fun WebCategoryWidgetDTO.toDomain(): WebCategoryWidget =
    WebCategoryWidget(
        name = this.name,
        url = this.url,
        additionalContentActionDeeplink = this.additionalContentActionDeeplink,
        webContentBehindPaywall = this.webContentBehindPaywall,
        webContentPaywallVariantName = this.webContentPaywallVariantName,
        displayIndex = this.displayIndex
    )
