@file:JvmName("PublisherUserApiKt")

package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.piano.model.parse

/**
 * Obtain all access tokens for the user from a list of multiple resources.
 *
 * @param userId user id.
 * @param crossApp takes purchases from alternative bundles.
 * @param resourcesIds filtered resources ids to parse responses.
 * @return List of [SubscriptionStatus].
 */
internal fun PublisherUserApi.executeAccessCheck(
    userId: Long,
    crossApp: Boolean,
    resourcesIds: List<String>
): List<SubscriptionStatus> = accessCheck(userId = userId.toString(), crossApp)
    .execute()
    .body()
    .parse(resourcesIds = resourcesIds)
