/*
 * Reads a topic object twice: first for __typename, then again after rewinding for the fields
 * TopicFragmentAdapter handles, and bundles both into StoryFragment.Topic1. The reader must
 * support rewind, which ties this adapter to a buffered reader supplied by its caller.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoryFragmentTopic1Adapter : Adapter<StoryFragment.Topic1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoryFragment.Topic1 {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again from the start for the fragment fields
      reader.rewind()
      val topicFragment = TopicFragmentAdapter.fromJson(reader, customScalarAdapters)
      // This check runs only after the fragment has been read, so an error inside the fragment
      // surfaces before a missing __typename does.
      val typename = _typename ?: throw AdapterUtils.missingFieldException(reader, "__typename")
      return StoryFragment.Topic1(
        __typename = typename,
        topicFragment = topicFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoryFragment.Topic1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // braces, mirroring the single object that fromJson reads.
      TopicFragmentAdapter.toJson(writer, customScalarAdapters, value.topicFragment)
    }

    private val NAMES: List<String> = listOf("__typename")
  }
