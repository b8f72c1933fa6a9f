/*
 * Converts an image object that holds only an optional url to CollectionItemFragment.Image1 and
 * back. fromJson picks up url wherever it appears among the keys. toJson always writes the "url"
 * key, as JSON null when the value is null.
 */
package app.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter

object CollectionItemFragmentImage1Adapter : Adapter<CollectionItemFragment.Image1> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.Image1 {
    var url: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated url key overwrites the value read earlier.
        0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no null check, so a missing or null url still builds an ImageRef, unlike in
    // StoryFragmentLinkAdapter.
    return CollectionItemFragment.Image1(
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.Image1) {
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
