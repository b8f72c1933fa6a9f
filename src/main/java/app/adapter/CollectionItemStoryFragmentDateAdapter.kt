/*
 * Decoding keeps whatever JSON value each key carries, as NullableAnyAdapter returns it, so no
 * timestamp format is parsed or checked here. Neither key is required: an object with only
 * creationTime yields a Date whose modificationTime is null. toJson writes both keys every time,
 * using JSON null for missing values.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads CollectionItemStoryFragment.Date from an object with two optional raw-typed timestamps.
 */
object CollectionItemStoryFragmentDateAdapter : Adapter<CollectionItemStoryFragment.Date> {
  /**
   * Index 0 maps to modificationTime and index 1 maps to creationTime in the when below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("modificationTime", "creationTime")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemStoryFragment.Date {
    var _modificationTime: Any? = null
    var _creationTime: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _modificationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _creationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No validation follows the loop, so an empty object yields a Date with both fields null.
    return CollectionItemStoryFragment.Date(
      modificationTime = _modificationTime, creationTime = _creationTime
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionItemStoryFragment.Date,
  ) {
    writer.name("modificationTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.modificationTime)
    writer.name("creationTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.creationTime)
  }
}
