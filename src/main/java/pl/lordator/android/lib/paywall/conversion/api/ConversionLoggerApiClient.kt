/*
 * Sends a conversion log entry, with tracking ID, term and price details, through the publisher
 * conversion API that PianoApi holds.
 */
package pl.lordator.android.lib.paywall.conversion.api

import java.io.IOException
import javax.inject.Inject
import pl.lordator.android.lib.paywall.piano.api.PianoApi
import pl.lordator.android.lib.paywall.piano.api.definition.executePostLog

class ConversionLoggerApiClient @Inject constructor(
    private val pianoApi: PianoApi,
) {

    @Throws(IOException::class)
    fun log(
        trackingId: String,
        termName: String,
        termId: String,
        price: String,
        currency: String
    ): Boolean? {
        // Returns null without sending anything when publisherConversionApi is null. termId is
        // passed before termName here.
        return pianoApi.publisherConversionApi?.let { api ->
            api.executePostLog(
                trackingId,
                termId,
                termName,
                price,
                currency
            )
        }
    }
}
