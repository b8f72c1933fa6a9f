@file:JvmName("PublisherResourceApiKt")

package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.BundleResources

/**
 * Executes GET bundle members in the Publisher cloud.
 *
 * @return [BundleResources] or null with bundle by [bundleResourceId] resources.
 * @throws Exception eg. [IOException] when parsing exit.
 */
fun PublisherResourceApi.executeGetBundleMembersResources(bundleResourceId: String): BundleResources? =
    bundleMembers(bundleResourceId = bundleResourceId).execute().body()?.resources?.run {
        // A null body or null resources gives null, not an empty bundle. The requested id is
        // stored with the members.
        BundleResources(
            bundleId = bundleResourceId,
            resources = this,
        )
    }
