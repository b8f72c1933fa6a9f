package pl.lordator.android.lib.paywall.conversion.repository

import sc.p_2

interface ConversionRepository {

    /**
     * Passing false still allows a conversion when the implementation handles users who are not
     * logged in.
     */
    fun tryCreateExternalConversion(loggedIn: Boolean): p_2<Boolean>
}
