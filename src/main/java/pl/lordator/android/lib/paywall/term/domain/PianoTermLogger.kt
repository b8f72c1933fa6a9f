/*
 * Forwards a term log entry to the conversion logger client, or returns null without logging when
 * no client was injected.
 */
package pl.lordator.android.lib.paywall.term.domain

import pl.lordator.android.lib.paywall.conversion.api.ConversionLoggerApiClient
import java.io.IOException
import javax.inject.Inject

class PianoTermLogger @Inject constructor(private val client: ConversionLoggerApiClient?) : TermLogger {

    @Throws(IOException::class)
    override fun log(trackingId: String, termName: String, termId: String, price: String, currency: String): Boolean? =
            client?.log(trackingId, termName, termId, price, currency)

}
