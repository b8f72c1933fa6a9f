package pl.lordator.android.lib.paywall.term.domain

import java.io.IOException

/**
 * Logs a purchase of a term; null when nothing could be sent.
 */
interface TermLogger {

    @Throws(IOException::class)
    fun log(trackingId: String, termName: String, termId: String, price: String, currency: String): Boolean?
}
