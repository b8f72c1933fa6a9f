/*
 * Decodes and encodes StoryFragment.Image2, a single optional url that may hold any JSON type.
 * StoryFragmentSource1Adapter wraps it in obj().nullable(), so this adapter sees only the inside
 * of the object.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object StoryFragmentImage2Adapter: Adapter<StoryFragment.Image2> {
  private val fieldNames = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.Image2 {
    var _url: Any? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        // Any JSON value is kept as it is. A missing or null url leaves the field null.
        0 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StoryFragment.Image2(
        url = _url 

    )
  }

  /**
   * The url key is always written, as JSON null when the value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Image2) {
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
