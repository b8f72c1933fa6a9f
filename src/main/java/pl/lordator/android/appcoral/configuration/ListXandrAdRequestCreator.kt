/*
 * Produces Xandr keywords for list ads from an AdModel. A present position becomes "pos" counted
 * from one, so position 2 gives pos=3; no position means no pos pair. content_topic and
 * content_tag are split on "|" into one pair per value, and an absent key or blank piece is sent
 * as "null", so "x|" gives x and null.
 */
package pl.lordator.android.appcoral.configuration

import pl.lordator.android.lib.apptemplate.internal.ads.BaseXandrAdRequestCreator
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel

class ListXandrAdRequestCreator : BaseXandrAdRequestCreator() {
    override fun getCustomKeywords(model: AdModel): List<Pair<String, String>> {
        val customKeywords = mutableListOf<Pair<String, String>>()
        model.position?.let { sfp ->
            customKeywords.add("pos" to (sfp.toInt() + 1).toString())
        }

        val data = model.clientSpecificData
        val separatedDataPairs = listOf("content_topic", "content_tag")
            .flatMap {
                (data?.get(it)?.split("|")?.map { value -> it to value } ?: listOf(it to "null"))
            }
            .map {
                it.first to it.second.ifBlank { "null" }
            }
        customKeywords.addAll(separatedDataPairs)
        return customKeywords
    }

    companion object
}
