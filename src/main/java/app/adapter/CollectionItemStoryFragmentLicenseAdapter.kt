/*
 * Reads and writes CollectionItemStoryFragment.License, an object with a required id of any JSON
 * type and a required name string. The object is internal, so only code in the same module can use
 * it. Both fields are gathered in any order and checked only once the loop ends.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object CollectionItemStoryFragmentLicenseAdapter: Adapter<CollectionItemStoryFragment.License> {
  private val fieldNames = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemStoryFragment.License {
    var _id: Any? = null
    var _name: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        // AnyAdapter takes the id as whatever JSON value is present, such as a number or a string.
        0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is checked before name, so an object missing both reports id.
    return CollectionItemStoryFragment.License(
        id = _id ?: throw AdapterUtils.missingFieldException(reader, "id"),
        name = _name ?: throw AdapterUtils.missingFieldException(reader, "name")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemStoryFragment.License
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
