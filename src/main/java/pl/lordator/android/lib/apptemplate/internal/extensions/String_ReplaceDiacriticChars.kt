/*
 * Strips accents by NFD decomposition and removal of combining marks, then maps ł and Ł, which
 * don't decompose, to l and L.
 */
package pl.lordator.android.lib.apptemplate.internal.extensions

import java.text.Normalizer

internal fun String.replaceDiacriticChars(): String = Normalizer.normalize(toString(), Normalizer.Form.NFD)
    .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
    .replace("\u0142", "l")
    .replace("\u0141", "L")
