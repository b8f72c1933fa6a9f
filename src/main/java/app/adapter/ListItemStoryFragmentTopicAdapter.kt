/*
 * Unwraps the single required topic object into ListItemStoryFragment.Topic and hands its contents
 * to ListItemStoryFragmentTopic1Adapter through obj(). ListItemStoryFragmentAdapter wraps this
 * adapter with list() to decode each element of its topics array.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object ListItemStoryFragmentTopicAdapter : Adapter<ListItemStoryFragment.Topic> {
    private val FIELD_NAMES = listOf("topic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemStoryFragment.Topic {
        var topic: ListItemStoryFragment.Topic1? = null

        while (true) {
            val __name = reader.selectName(FIELD_NAMES)
            when (__name) {
                0 -> topic = ListItemStoryFragmentTopic1Adapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing topic key throws here instead of returning an empty Topic. A topic that lacks
        // one of its own required fields has already thrown inside
        // ListItemStoryFragmentTopic1Adapter.
        return ListItemStoryFragment.Topic(
            topic = topic ?: throw AdapterUtils.missingFieldException(reader, "topic")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemStoryFragment.Topic) {
        writer.name("topic")
        ListItemStoryFragmentTopic1Adapter.obj().toJson(writer, customScalarAdapters, value.topic)
    }
}
