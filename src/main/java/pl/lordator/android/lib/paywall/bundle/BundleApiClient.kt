/*
 * Fetches bundle member resources for the terms whose resource is a bundle. The public method
 * keeps bundle terms, takes their resource ids, removes duplicates and passes them to the private
 * helper, which queries each id concurrently.
 */
package pl.lordator.android.lib.paywall.bundle

import java.util.stream.Collectors
import javax.inject.Inject
import pl.lordator.android.lib.paywall.piano.api.PianoApi
import pl.lordator.android.lib.paywall.piano.api.definition.executeGetBundleMembersResources
import pl.lordator.android.lib.paywall.piano.model.BundleResources
import pl.lordator.android.lib.paywall.piano.model.Term
import pl.lordator.android.lib.paywall.piano.model.isBundle

class BundleApiClient @Inject constructor(private val pianoApi: PianoApi) {

    /**
     * If publisherResourceApi is null, every id maps to null, so the result is empty; failed
     * lookups are dropped the same way.
     */
    private fun getBundleResourceMembersParallel(rids: List<String>): List<BundleResources> = rids
        .parallelStream()
        .map { rid ->
            pianoApi.publisherResourceApi
                ?.executeGetBundleMembersResources(rid)
        }
        .collect(Collectors.toList())
        .filterNotNull()

    fun getBundleResourceMembers(list: List<Term>): List<BundleResources> =
        getBundleResourceMembersParallel(
            rids = list
                .filter { it.resource.isBundle() }
                .mapNotNull { it.resource?.rid }
                .distinct()
        )
}
