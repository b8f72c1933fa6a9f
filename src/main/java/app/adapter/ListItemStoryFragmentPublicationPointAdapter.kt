/*
 * Handles ListItemStoryFragment.PublicationPoint, whose only field, url, may be any JSON value or
 * null. The code matches ListItemStoryFragmentImageAdapter except for the target type.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableAnyAdapter

object ListItemStoryFragmentPublicationPointAdapter : Adapter<ListItemStoryFragment.PublicationPoint> {
  private val RESPONSE_NAMES = listOf(
    "url"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemStoryFragment.PublicationPoint {
    var url: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent url and a null url both come out as null. Nothing here throws for a missing key.
    return ListItemStoryFragment.PublicationPoint(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListItemStoryFragment.PublicationPoint
  ) {
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
