/*
 * Reads and writes GetNodeConfigsQuery.SpecialMenu, an object whose one required "data" field
 * holds an untyped value handled by AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter

/**
 * This list is private at the top level, so it is visible only in this file and does not clash
 * with same-named lists in other files of the package.
 */
private val RESPONSE_NAMES: List<String> = listOf("data")

object GetNodeConfigsQuerySpecialMenuAdapter : Adapter<GetNodeConfigsQuery.SpecialMenu> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNodeConfigsQuery.SpecialMenu {
    var data: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reached only after the loop ends. A payload lacking "data" throws here instead of building a
    // SpecialMenu.
    if (data == null) {
      throw AdapterUtils.missingFieldException(reader, "data")
    }
    return GetNodeConfigsQuery.SpecialMenu(
      data = data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetNodeConfigsQuery.SpecialMenu) {
    writer.name("data")
    AnyAdapter.toJson(writer, customScalarAdapters, value.data)
  }
}
