/*
 * Maps the license object read by ListItemFragmentImage1Adapter to ListItemFragment.License1, with
 * note as its only field. note is optional and no key is required, so an empty object gives a
 * License1 with a null note.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ListItemFragmentLicense1Adapter : Adapter<ListItemFragment.License1> {
  private val RESPONSE_NAMES: List<String> = listOf("note")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.License1 {
    var _note: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ListItemFragment.License1(
      note = _note
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ListItemFragment.License1,
  ) {
    // note is always written, null included, so every License1 is written as an object holding one
    // note key.
    writer.name("note")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
  }
}
