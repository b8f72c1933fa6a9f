/*
 * Builds the burger menu from three separately fetched payloads: the menu, its promoted links and
 * its additional links. Each raw map has its keys turned into strings and is decoded into its own
 * DTO. Menu items without a target codename are filtered out, while every link is kept; the
 * platform decides which promoted-link list is read.
 */
package app.navigation

import app.appconfig.dto.BurgerMenuAdditionalLinksDataDTO
import app.appconfig.dto.BurgerMenuDataDTO
import app.appconfig.dto.BurgerMenuItemDTO
import app.appconfig.dto.BurgerMenuLinkDTO
import app.appconfig.dto.BurgerMenuPromotedLinksDTO
import app.config.json.JsonConverter
import app.graphql.collection.GetNodeConfigsQuery
import app.magazine.BurgerMenu
import app.magazine.BurgerMenuAdditionalLinks
import app.magazine.BurgerMenuItem
import app.magazine.BurgerMenuLink
import app.magazine.BurgerMenuPromotedLinks
import tech.selratec.multiplatform.api.Platform

internal fun GetNodeConfigsQuery.BurgerMenu.toDomain(
    promotedLinkDTO: GetNodeConfigsQuery.BurgerMenuPromotedLink,
    additionalLinkDTO: GetNodeConfigsQuery.BurgerMenuAdditionalLink,
    platform: Platform
): BurgerMenu {
    // The cast requires data to be a Map; anything else throws ClassCastException before decoding
    // starts.
    val dto = JsonConverter.json.decodeFromJsonElement(
        deserializer = BurgerMenuDataDTO.serializer(),
        element = JsonConverter.toJsonObject((data as Map<*, *>).mapKeys { it.key.toString() })
    )
    return BurgerMenu(
        showSeparatedMenuCategories = dto.showSeparatedMenuCategories,
        burgerMenuItems = dto.burgerMenu.mapNotNull {
            it.mapBurgerMenuItem()
        },
        promotedLinks = promotedLinkDTO.mapPromotedLink(platform),
        additionalLinks = additionalLinkDTO.mapAdditionalLinks()
    )
}

private fun GetNodeConfigsQuery.BurgerMenuPromotedLink.mapPromotedLink(platform: Platform): BurgerMenuPromotedLinks {
    val dto = JsonConverter.json.decodeFromJsonElement(
        deserializer = BurgerMenuPromotedLinksDTO.serializer(),
        element = JsonConverter.toJsonObject((data as Map<*, *>).mapKeys { it.key.toString() })
    )

    // The when is exhaustive over Platform with no else, so each platform reads its own list and a
    // new platform value needs a branch here.
    val promotedLinksData = when (platform) {
        Platform.ANDROID -> dto.burgerMenuAdditionalLinksAndroid
        Platform.IOS -> dto.burgerMenuAdditionalLinksIOS
    }.map {
        // Top-level promoted links are built the same way mapAdditionalLink builds links, and
        // their children go through it.
        BurgerMenuLink(
            text = it.text,
            codename = it.codename,
            children = it.children.map { child -> child.mapAdditionalLink() },
            url = it.url,
            icon = it.icon,
            openExternally = it.openExternally,
        )
    }

    return BurgerMenuPromotedLinks(
        displayTitle = dto.displayTitle,
        burgerMenuPromotedLinks = promotedLinksData,
    )
}

/**
 * Decodes the additional-links payload and maps each entry with its children to a link; unlike
 * menu items, no entry is dropped.
 */
private fun GetNodeConfigsQuery.BurgerMenuAdditionalLink.mapAdditionalLinks(): BurgerMenuAdditionalLinks {
    val dto = JsonConverter.json.decodeFromJsonElement(
        deserializer = BurgerMenuAdditionalLinksDataDTO.serializer(),
        element = JsonConverter.toJsonObject((data as Map<*, *>).mapKeys { it.key.toString() })
    )

    return BurgerMenuAdditionalLinks(
        burgerMenuAdditionalLinks = dto.burgerMenuAdditionalLinks.map {
            BurgerMenuLink(
                text = it.text,
                codename = it.codename,
                children = it.children.map { child -> child.mapAdditionalLink() },
                url = it.url,
                icon = it.icon,
                openExternally = it.openExternally,
            )
        },
    )
}

private fun BurgerMenuItemDTO.mapBurgerMenuItem(): BurgerMenuItem? {
    // The magazine codename is preferred over the content widget's module item code; if both are
    // null, this item and all its children are omitted.
    return BurgerMenuItem(
        text = this.text,
        contentWidgetCodename = magazineCodename ?: contentWidget?.moduleItemCode ?: return null,
        children = children.mapNotNull { it.mapBurgerMenuItem() },
        codename = codename,
        adsArea = adsArea,
    )
}

/**
 * Maps a link and its whole child tree recursively, so the depth follows the decoded data.
 */
private fun BurgerMenuLinkDTO.mapAdditionalLink(): BurgerMenuLink {
    return BurgerMenuLink(
        text = this.text,
        codename = this.codename,
        children = this.children.map { it.mapAdditionalLink() },
        url = this.url,
        icon = this.icon,
        openExternally = this.openExternally,
    )
}
