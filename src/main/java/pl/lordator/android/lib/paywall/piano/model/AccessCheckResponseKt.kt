@file:JvmName("AccessCheckResponseKt")

package pl.lordator.android.lib.paywall.piano.model

import java.io.IOException

/**
 * Parse to [SubscriptionStatus] extension function from [AccessCheckResponse].
 *
 * @param resourcesIds resources ids which should be related with the received one/s.
 * @return List of [SubscriptionStatus].
 * @throws IOException if received [AccessCheckResponse] is null.
 */
fun AccessCheckResponse?.parse(resourcesIds: List<String>): List<SubscriptionStatus> {
    // A missing body throws, while null or empty accesses mean Inactive.
    if (this == null) throw IOException("Accesses check response fails")
    return if (accesses.isNullOrEmpty()) listOf(SubscriptionStatus.Inactive)
    else accesses.toSubscriptionStatus(resourcesIds)
}

/**
 * Only granted accesses to a requested resource count. If none match, the result is an empty list,
 * not Inactive. An empty or null externalId gives External, otherwise InApp.
 */
private fun List<Access>?.toSubscriptionStatus(
    resourcesIds: List<String>
): List<SubscriptionStatus> = this
    ?.filter { it.granted == true }
    ?.filter { resourcesIds.contains(it.resource.rid) }
    ?.map { access ->
        SubscriptionStatus.Active(
            type = if (access.resource.externalId.isNullOrEmpty()) SubscriptionType.External else SubscriptionType.InApp(),
            meta = SubscriptionMeta(
                resourceId = access.resource.rid,
                validTo = access.expireDate,
                name = access.resource.name,
                subscriptionUser = SubscriptionUser(email = access.user?.email),
            )
        )
    }
    ?: listOf(SubscriptionStatus.Inactive)
