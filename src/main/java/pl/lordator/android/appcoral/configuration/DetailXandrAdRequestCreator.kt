/*
 * Builds Xandr keywords for detail ads. The first pair is "pos", set to the model's position plus
 * one. Then comes a pair per "|"-separated value of content_topic and content_tag from
 * clientSpecificData, with "null" for an absent key or blank value. Position 0, content_topic
 * "a||b" and no content_tag give pos=1, content_topic=a, content_topic=null, content_topic=b,
 * content_tag=null.
 */
package pl.lordator.android.appcoral.configuration

import pl.lordator.android.lib.article.internal.ads.BaseXandrDetailAdRequestCreator
import pl.lordator.android.lib.article.presentation.model.block.BaseAdvertisementModel

class DetailXandrAdRequestCreator : BaseXandrDetailAdRequestCreator() {
    override fun getCustomKeyWords(model: BaseAdvertisementModel): List<Pair<String, String>> {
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
