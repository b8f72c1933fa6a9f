/*
 * Converts a crop object with optional integer width and height to ListItemFragment.Crop and back.
 * Neither key is required, so an object holding only a width of 300 yields Crop(300, null).
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ListItemFragmentCropAdapter : Adapter<ListItemFragment.Crop> {
  private val FIELD_NAMES: List<String> = listOf("width", "height")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemFragment.Crop {
    var width: Int? = null
    var height: Int? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The arguments are positional, so the constructor's parameter order must stay width, then
    // height.
    return ListItemFragment.Crop(width, height)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListItemFragment.Crop,
  ) {
    // Both keys are always written, with a missing value written as JSON null, so Crop(300, null)
    // writes width 300 and height null.
    writer.name("width")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    writer.name("height")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
  }
}
