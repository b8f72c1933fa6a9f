/*
 * Maps GetNodeConfigsQuery.Category to and from JSON. Its single required "data" field is passed
 * through AnyAdapter, so any JSON shape under that key is accepted.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter

/**
 * Scoped to this file by private, so it does not collide with the same-named lists declared in
 * other files.
 */
private val RESPONSE_NAMES: List<String> = listOf("data")

object GetNodeConfigsQueryCategoryAdapter : Adapter<GetNodeConfigsQuery.Category> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNodeConfigsQuery.Category {
    var data: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {} the loop ends with data still null, and this throws before the constructor is
    // reached.
    if (data == null) {
      throw AdapterUtils.missingFieldException(reader, "data")
    }
    return GetNodeConfigsQuery.Category(
      data = data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetNodeConfigsQuery.Category) {
    // The name must be written before the value; AnyAdapter then writes value.data as the matching
    // JSON value.
    writer.name("data")
    AnyAdapter.toJson(writer, customScalarAdapters, value.data)
  }
}
