/*
 * Parses a URL's query string into Piano product, term, template, tracking and term-name ids,
 * strips double quotes from each and logs three of them. A null URL leaves every id null. isValid
 * requires non-empty product and term ids.
 */
package pl.lordator.android.lib.paywall.piano

import android.net.Uri
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.paywall.logCategory

class PianoUri(url: String?) {

    val productId: String?
    val termId: String?
    val templateId: String?
    val trackingId: String?
    val termName: String?

    init {

        if (url == null) {

            productId = null
            termId = null
            templateId = null
            trackingId = null
            termName = null

        } else {

            val pianoUri = Uri.parse(url)

            productId = pianoUri.getQueryParameter(PRODUCT_ID).parse()
            termId = pianoUri.getQueryParameter(TERM_ID).parse()
            templateId = pianoUri.getQueryParameter(TEMPLATE_ID).parse()
            trackingId = pianoUri.getQueryParameter(TRACKING_ID).parse()
            termName = pianoUri.getQueryParameter(TERM_NAME).parse()

            RingLogger.info(
                "PianoUri productId: $productId, termId: $termId, templateId: $templateId",
                logCategory
            )
        }
    }

    private fun String?.parse(): String? {

        // Removes every double quote, so productId="abc" in the query becomes abc; a missing
        // parameter stays null.
        return this?.replace("\"", "")
    }

    fun isValid(): Boolean {

        // Empty strings count as missing, so a query with a productId and an empty termId= is
        // still invalid.
        return !productId.isNullOrEmpty() && !termId.isNullOrEmpty()
    }

    companion object {

        private const val PRODUCT_ID = "productId"

        private const val TERM_ID = "termId"
        private const val TERM_NAME = "termName"

        private const val TEMPLATE_ID = "templateId"

        /**
         * Unlike the other key names, this one can be seen outside the class.
         */
        const val TRACKING_ID = "trackingId"
    }
}
