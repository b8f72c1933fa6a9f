/*
 * Builds an AppConfig from the node's configs by flattening each list across all configs before
 * mapping. Magazines and categories are mapped with the given namespace and query id. The
 * horizontal menu falls back to HorizontalMenu(null) and the special menu to null, but the burger
 * menu and both of its link lists use first(), so the call throws NoSuchElementException if any of
 * them is empty in every config.
 */
package app.navigation

import app.graphql.collection.GetNodeConfigsQuery
import app.magazine.AppConfig
import app.magazine.HorizontalMenu
import tech.selratec.multiplatform.api.Platform

/**
 * Builds the app config from the node's configs. The node id is the portal structure uuid of the
 * magazine sections and categories; the burger menu and its two link lists must be present.
 */
internal fun GetNodeConfigsQuery.Node.toDomain(
    platform: Platform,
    label: String,
    version: String,
    namespace: String,
    queryId: String
): AppConfig {
    // Magazines keep config order, and within each config they run from field 0 to 19.
    val magazines = configs.flatMap { config ->
        with(config) {
            magazine_0.map { it.data } + magazine_1.map { it.data } + magazine_2.map { it.data } +
                magazine_3.map { it.data } + magazine_4.map { it.data } + magazine_5.map { it.data } +
                magazine_6.map { it.data } + magazine_7.map { it.data } + magazine_8.map { it.data } +
                magazine_9.map { it.data } + magazine_10.map { it.data } + magazine_11.map { it.data } +
                magazine_12.map { it.data } + magazine_13.map { it.data } + magazine_14.map { it.data } +
                magazine_15.map { it.data } + magazine_16.map { it.data } + magazine_17.map { it.data } +
                magazine_18.map { it.data } + magazine_19.map { it.data }
        }
    }
    // In additionalConfig, entries with null values are dropped and keys become strings; with a
    // duplicate key, toMap keeps the last value, so {"a":1,"b":null} then {"a":2} gives a=2.
    return AppConfig(
        configLabel = label,
        appVersion = version,
        magazines = magazines.map { it.toDomain(namespace, queryId) },
        categories = configs.flatMap { it.categories }.flatMap { it.toDomain(namespace, queryId) },
        horizontalMenu = configs.flatMap { it.horizontalMenu }.firstOrNull()?.toDomain() ?: HorizontalMenu(null),
        burgerMenu = configs.flatMap { it.burgerMenu }.first().toDomain(
            promotedLinkDTO = configs.flatMap { it.burgerMenuPromotedLinks }.first(),
            additionalLinkDTO = configs.flatMap { it.burgerMenuAdditionalLinks }.first(),
            platform = platform
        ),
        specialMenu = configs.flatMap { it.specialMenu }.firstOrNull()?.let { SpecialMenuMapper.toDomain(it) },
        additionalConfig = configs.flatMap { it.additionalConfig }
            .mapNotNull { it.data as? Map<*, *> }
            .flatMap { it.entries }
            .mapNotNull { (key, value) -> value?.let { key.toString() to it } }
            .toMap()
    )
}
