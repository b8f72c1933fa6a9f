/*
 * Reads and writes ListItemFragment.Date, whose creationTime and modificationTime are both
 * optional and untyped. NullableAnyAdapter hands back whatever value the reader produced, and
 * nothing here parses or checks it as a time.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ListItemFragmentDateAdapter : Adapter<ListItemFragment.Date> {
  private val FIELD_NAMES: List<String> = listOf("creationTime", "modificationTime")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemFragment.Date {
    var creationTime: Any? = null
    var modificationTime: Any? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> creationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> modificationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments keep the two timestamps from being swapped; a missing key or a JSON null
    // leaves that field null.
    return ListItemFragment.Date(creationTime = creationTime, modificationTime = modificationTime)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListItemFragment.Date,
  ) {
    // Both keys are written on every call, null ones included.
    writer.name("creationTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.creationTime)
    writer.name("modificationTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.modificationTime)
  }
}
