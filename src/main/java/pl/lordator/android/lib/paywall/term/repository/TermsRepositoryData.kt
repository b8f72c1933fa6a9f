/*
 * Repository that passes term lookups to TermsApiClient and bundle lookups to BundleApiClient
 * unchanged, with no caching or mapping of its own.
 */
package pl.lordator.android.lib.paywall.term.repository

import java.io.IOException
import javax.inject.Inject
import pl.lordator.android.lib.paywall.bundle.BundleApiClient
import pl.lordator.android.lib.paywall.piano.model.BundleResources
import pl.lordator.android.lib.paywall.piano.model.Term
import pl.lordator.android.lib.paywall.term.api.TermsApiClient

class TermsRepositoryData @Inject constructor(
    private val termsApiClient: TermsApiClient,
    private val bundleApiClient: BundleApiClient
) : TermsRepository {
    override fun getTermsBundle(list: List<Term>): List<BundleResources> {
        return bundleApiClient.getBundleResourceMembers(list)
    }

    /**
     * Each call goes straight to the client, so network failures from TermsApiClient reach the
     * caller as IOException.
     */
    @Throws(IOException::class)
    override fun getTermsNames(): List<Term> {
        return termsApiClient.getAndroidTermsNames()
    }
}
