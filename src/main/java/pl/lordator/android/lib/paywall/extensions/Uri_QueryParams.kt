package pl.lordator.android.lib.paywall.extensions

import android.net.Uri

/**
 * Returns a copy of the URI with the named query parameters dropped; every value of each other
 * key, including repeats, is appended again.
 */
fun Uri.removeQueryParameters(vararg paramNames: String): Uri {
    val builder = buildUpon().clearQuery()
    queryParameterNames
        .filter { !(it in paramNames) }
        .forEach { key -> getQueryParameters(key).forEach { value -> builder.appendQueryParameter(key, value) } }
    return builder.build()
}
