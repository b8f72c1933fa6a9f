package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

private val RESPONSE_NAMES: List<String> = listOf("data")

/**
 * Same shape as the other "data" wrappers in this package: one required field, typed Any.
 */
object DataWrapperAdapterB : Adapter<GetNodeConfigsQuery.SpecialMenu> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNodeConfigsQuery.SpecialMenu {
    var data: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = Adapters.g.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throwing here means SpecialMenu is never built with null data. A repeated key keeps only the
    // last value read.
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
    Adapters.g.toJson(writer, customScalarAdapters, value.data)
  }
}
