@file:JvmName("PaywallPreferencesKt")

package pl.lordator.android.lib.paywall.preferences

/**
 * Product ids that unlock the given functionality; empty when none are mapped.
 */
fun PaywallPreferences.getFunctionalityProductsIdMap(functionalityId: String): List<String> =
    readFunctionalityProductsIdMap()[functionalityId] ?: emptyList()

/**
 * Resource ids that the given product grants; empty when none are mapped.
 */
fun PaywallPreferences.getProductsToResourcesMap(sku: String): List<String> =
    readProductsToResourcesMap()[sku] ?: emptyList()
