package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

private val RESPONSE_NAMES: List<String> = listOf("data")

/**
 * One required "data" field of type Any. The payload's inner structure is not examined here.
 */
object DataWrapperAdapterC : Adapter<GetNodeConfigsQuery.BurgerMenuPromotedLink> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNodeConfigsQuery.BurgerMenuPromotedLink {
    var data: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = Adapters.g.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent or null "data" throws rather than producing a BurgerMenuPromotedLink with no
    // payload.
    if (data == null) {
      throw AdapterUtils.missingFieldException(reader, "data")
    }
    return GetNodeConfigsQuery.BurgerMenuPromotedLink(
      data = data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetNodeConfigsQuery.BurgerMenuPromotedLink) {
    writer.name("data")
    Adapters.g.toJson(writer, customScalarAdapters, value.data)
  }
}
