/*
 * Converts a link object with one "url" key to and from StoryFragment.Link, keeping url as a raw
 * JSON value through AnyAdapter. fromJson reads keys until selectName stops matching. toJson
 * writes only the "url" entry and leaves the object's start and end to the caller.
 */
package app.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters

object StoryFragmentLinkAdapter : Adapter<StoryFragment.Link> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Link {
    var url: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If "url" appears twice, the later value replaces the earlier one.
        0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // url is required here, and a missing url throws with that field name.
    return StoryFragment.Link(
        url =  url ?: throw missingField(reader, "url")
    )
  }

  /**
   * Writes no check of its own, because url cannot be null in a built Link.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Link) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
