/*
 * Removes accents by splitting letters into base plus combining marks with NFD and deleting those
 * marks. The two letters handled afterwards do not decompose, so they are mapped explicitly.
 */
@file:JvmName("String_ReplaceDiacriticCharsKt")

package pl.lordator.android.lib.article.util

import java.text.Normalizer

fun String.replaceDiacriticChars(): String {
    val strippedOfDiacritics: String =
        Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
    return strippedOfDiacritics.replace("\u0142".toRegex(), "l").replace("\u0141".toRegex(), "L")
}
