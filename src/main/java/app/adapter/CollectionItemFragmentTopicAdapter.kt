/*
 * The fromJson loop keeps the last topic value seen and stops once selectName yields no listed
 * index. An absent topic and a JSON null both give Topic(topic = null), so this adapter never
 * raises a missing-field error of its own. toJson always writes the topic key.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Wraps an optional nested object that CollectionItemFragmentTopic1Adapter decodes.
 */
object CollectionItemFragmentTopicAdapter : Adapter<CollectionItemFragment.Topic> {
    /**
     * The trailing comma still leaves a one-element list, with "topic" at index 0.
     */
    private val RESPONSE_NAMES = listOf("topic", )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.Topic {
        var topic: CollectionItemFragment.Topic1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> topic = CollectionItemFragmentTopic1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CollectionItemFragment.Topic(
                topic = topic,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.Topic) {
        writer.name("topic")
        CollectionItemFragmentTopic1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.topic)
    }
}
