/*
 * Reads and writes SectionItemFragment.Crop, a pair of optional ints for height and width. Each
 * field is read with NullableIntAdapter, so a JSON null or a missing key leaves it null and
 * nothing throws.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SectionItemFragmentCropAdapter : Adapter<SectionItemFragment.Crop> {
  private val RESPONSE_NAMES: List<String> = listOf("height", "width")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Crop
      {
    var _height: Int? = null
    var _width: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The two values are not checked against each other. For example, height 0 with width null is
    // built as given.
    return SectionItemFragment.Crop(
      height = _height,
      width = _width
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionItemFragment.Crop,
  ) {
    writer.name("height")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("width")
    // Both keys are written even when null, so a Crop with no sizes comes out with height and
    // width set to JSON null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
  }
}
