/*
 * Builds ListItemStoryFragment from two required arrays, sources and topics.
 * ListItemStoryFragmentSourceAdapter and ListItemStoryFragmentTopicAdapter decode their elements.
 * Each element adapter is wrapped with obj() for its braces and then list() for the array. toJson
 * writes through the same chain in the same key order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object ListItemStoryFragmentAdapter : Adapter<ListItemStoryFragment> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemStoryFragment {
        var sources: List<ListItemStoryFragment.Source>? = null
        var topics: List<ListItemStoryFragment.Topic>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // These lists have no nullable() wrapper, unlike those in ImageFragmentAdapter, so a
                // JSON null here is not accepted as a list.
                0 -> sources = ListItemStoryFragmentSourceAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> topics = ListItemStoryFragmentTopicAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An empty array is accepted and gives an empty list. Only a key that never appeared
        // triggers the exception, and sources is checked before topics.
        return ListItemStoryFragment(
            sources = sources ?: throw AdapterUtils.missingFieldException(reader, "sources"),
            topics = topics ?: throw AdapterUtils.missingFieldException(reader, "topics")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListItemStoryFragment
    ) {
        writer.name("sources")
        ListItemStoryFragmentSourceAdapter.obj().list().toJson(writer, customScalarAdapters, value.sources)

        writer.name("topics")
        ListItemStoryFragmentTopicAdapter.obj().list().toJson(writer, customScalarAdapters, value.topics)
    }

    /**
     * Declared after the methods, but it is initialized along with the object, so it is ready
     * before any call. Index 0 is sources and index 1 is topics.
     */
    private val FIELD_NAMES = listOf(
        "sources",
        "topics",
    )

}
