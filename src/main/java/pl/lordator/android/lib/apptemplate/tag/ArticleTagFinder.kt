/*
 * Matches the single path segment of a URL against known tags. It first looks for exact equality
 * after normalization, then for a fuzzy match within an edit distance of two. Normalization
 * lowercases with the default locale, turns hyphens into spaces, splits accents off letters and
 * keeps only printable ASCII, so "Café-Bar" becomes "cafe bar".
 */
package pl.lordator.android.lib.apptemplate.tag

import android.net.Uri
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

class ArticleTagFinder @Inject constructor() {

    private val locale: Locale = Locale.getDefault()

    private fun levenshteinDistance(str1: String, str2: String): Int =
        when {
            str1 == str2 -> 0
            str1 == "" -> str2.length
            str2 == "" -> str1.length
            else -> {
                // This is a two-row edit-distance table. v0 holds the previous row and starts as
                // the distances from an empty prefix, 0 to str2.length.
                val v0 = IntArray(str2.length + 1) { i ->
                    i
                }
                val v1 = IntArray(str2.length + 1)

                for (i in str1.indices) {
                    v1[0] = i + 1
                    for (j in str2.indices) {
                        val cost: Int = if (str1[i] == str2[j]) 0 else 1
                        // v1[j + 1] > v0[j + 1] - the number of deletions since the edit matrix's left column
                        // v1[j] > v1[j + 1] - the number of insertions since the top row of the edit matrix
                        // v0[j] > v0[j + 1] - the number of substitutions (replacements) on the previous row
                        v1[j + 1] = min(v1[j] + 1, min(v0[j + 1] + 1, v0[j] + cost))
                    }
                    for (j in v0.indices) {
                        v0[j] = v1[j]
                    }
                }
                // After the final copy v0 equals v1, so the last cell is the full distance. For
                // example, "kitten" against "sitting" yields 3.
                v1[str2.length]
            }
        }

    private fun normalizeExtraChars(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).filter {
            it.code in 0x20 until 0x7F
        }

    private fun normalizeText(text: String): String =
        normalizeExtraChars(text.lowercase(locale).replace("-", " "))

    fun findTag(urlString: String, tags: List<String>): String? {
        val pathSegments = Uri.parse(urlString).pathSegments
        // Only URLs with exactly one path segment, such as host/sport, are treated as tag pages.
        if (pathSegments.size != 1) {
            return null
        }

        val tag: String = pathSegments.first()
        val tagNormalized = normalizeText(tag)
        val tagsNormalized = tags.associateWith {
            normalizeText(it)
        }

        if (tagsNormalized.containsValue(tagNormalized)) {
            // An exact hit returns the segment as written in the URL, not the list entry.
            return tag
        } else {
            tagsNormalized.forEach {
                val currTagNormalized = it.value.lowercase(locale)
                // Returns the first entry in list order within distance 2. Duplicate tags collapse
                // into one map key.
                if (levenshteinDistance(tagNormalized, currTagNormalized) <= 2) {
                    return it.key
                }
            }
        }
        return null
    }
}
