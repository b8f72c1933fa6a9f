/*
 * Reads and writes a license holding one optional note string. SectionItemFragmentImage3Adapter
 * uses it for its required license field, so the object must be present while its note may be null
 * or absent.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SectionItemFragmentLicense1Adapter : Adapter<SectionItemFragment.License1> {
  private val RESPONSE_NAMES: List<String> = listOf("note")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionItemFragment.License1 {
    var _note: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No check follows the loop, so an object without note still builds License1(note = null).
    return SectionItemFragment.License1(
      note = _note
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionItemFragment.License1,
  ) {
    writer.name("note")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
  }
}
