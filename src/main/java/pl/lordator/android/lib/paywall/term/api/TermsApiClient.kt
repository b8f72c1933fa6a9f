/*
 * Fetches the publisher's terms and keeps only those that carry a usable product id. It returns an
 * empty list when the term API is absent.
 */
package pl.lordator.android.lib.paywall.term.api

import pl.lordator.android.lib.paywall.piano.api.PianoApi
import pl.lordator.android.lib.paywall.piano.api.definition.executeGetList
import pl.lordator.android.lib.paywall.piano.model.Term
import java.io.IOException
import javax.inject.Inject

class TermsApiClient @Inject constructor(private val pianoApi: PianoApi) {

    /**
     * The filter drops product ids that are null, blank or the literal text "null".
     */
    @Throws(IOException::class)
    fun getAndroidTermsNames(): List<Term> =
            pianoApi.publisherTermApi?.let { it.executeGetList() }?.filter { !it.productId.isNullOrBlank() && it.productId != "null" }
                    ?: emptyList()
}
