package pl.lordator.android.lib.paywall.term.repository

import java.io.IOException
import pl.lordator.android.lib.paywall.piano.model.BundleResources
import pl.lordator.android.lib.paywall.piano.model.Term

/**
 * Source of the paywall terms sold in the app and of the members of bundle resources.
 */
interface TermsRepository {

    @Throws(IOException::class)
    fun getTermsNames(): List<Term>

    fun getTermsBundle(list: List<Term>): List<BundleResources>
}
