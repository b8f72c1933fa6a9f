/*
 * Contract for attempting an external conversion, given whether the user is logged in.
 */
package pl.lordator.android.lib.paywall.conversion.repository

import io.reactivex.Observable

interface ConversionRepository {

    fun tryCreateExternalConversion(loggedIn: Boolean): Observable<Boolean>
}
