/*
 * Moshi response holding a code and a terms list that may be null.
 */
package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermList(
    val code: Int,
    val terms: List<Term>?
)
