/*
 * Wraps one required "topic" object and hands its contents to StoryFragmentTopic1Adapter. An
 * absent topic makes fromJson throw a missing-field exception.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object StoryFragmentTopicAdapter : Adapter<StoryFragment.Topic> {
  private val FIELD_NAMES: List<String> = listOf("topic")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.Topic {
    var topic: StoryFragment.Topic1? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the whole topic object before decoding it, so
        // StoryFragmentTopic1Adapter can rewind and read it a second time. A plain streaming
        // reader could not go back.
        0 -> topic = StoryFragmentTopic1Adapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StoryFragment.Topic(
      topic = topic ?: throw AdapterUtils.missingFieldException(reader, "topic")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoryFragment.Topic,
  ) {
    writer.name("topic")
    // Writing also goes through obj(true), so topic is written as its own nested object.
    StoryFragmentTopic1Adapter.obj(true).toJson(writer, customScalarAdapters, value.topic)
  }
}
