/*
 * Converts a crop-size object to CollectionItemFragment.Crop and back; its integer height and
 * width are both optional. fromJson never fails on missing keys, so an empty object gives a Crop
 * with both values null. toJson writes height before width, with explicit nulls.
 */
package app.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter

object CollectionItemFragmentCropAdapter : Adapter<CollectionItemFragment.Crop> {
  /**
   * Index 0 fills height and index 1 fills width, so this order must match the branches in
   * fromJson.
   */
  private val RESPONSE_NAMES = listOf("height", "width")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.Crop {
    var height: Int? = null
    var width: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CollectionItemFragment.Crop(
        height = height,
        width = width
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.Crop) {
    writer.name("height")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)

    writer.name("width")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
  }
}
