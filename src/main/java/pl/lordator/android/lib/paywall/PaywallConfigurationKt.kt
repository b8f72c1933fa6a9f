/*
 * Internal extension helpers on PaywallConfiguration: resource id lookup, checks for whether the
 * service is configured or payable, and mapping of active subscriptions to functionality keys.
 */
@file:JvmName("PaywallConfigurationKt")

package pl.lordator.android.lib.paywall

import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

internal fun PaywallConfiguration.getFunctionalityResourcesIds(identifier: String): List<String> {
    // An unknown identifier gives an empty list, not null.
    return functionalityResourcesIdMap.get(identifier) ?: emptyList()
}

internal fun PaywallConfiguration.noConfigured(): Boolean {
    return apiHostPath.isEmpty()
}

internal fun PaywallConfiguration.toFunctionality(
    list: List<SubscriptionStatus>,
    functionalityProductsIdMap: Map<String, List<String>>
): Map<String, SubscriptionStatus> {
    val functionality = mutableMapOf<String, SubscriptionStatus>()

    // Sorting on a Boolean puts true first, so external subscriptions are handled first. A later
    // non-external subscription with the same key overwrites them: for [external A, internal B],
    // both matching key "x", the result is x→B.
    val sortedSubscriptions = list.sortedByDescending { it.isExternalType() }

    sortedSubscriptions
        .filter { it.isActive() }
        .forEach { subscriptionStatus ->
            functionalityProductsIdMap.forEach { (key, value) ->
                if (value.contains(subscriptionStatus.sku)) {
                    functionality[key] = subscriptionStatus
                }
            }

            // Resource ids are checked after product ids, so a resource match replaces a product
            // match for the same key.
            functionalityResourcesIdMap.forEach { (key, value) ->
                if (value.contains(subscriptionStatus.resourceId)) {
                    functionality[key] = subscriptionStatus
                }
            }
        }
    return functionality
}

internal fun PaywallConfiguration.isPayable(): Boolean = applicationId.isNotEmpty()
