/*
 * Maps GetNodeConfigsQuery.BurgerMenuAdditionalLink to and from JSON. Its single required "data"
 * field is read and written as an untyped value through AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter

/**
 * Because it is a private top-level declaration, this list is visible only in this file, so other
 * adapter files can declare a RESPONSE_NAMES of their own without clashing.
 */
private val RESPONSE_NAMES: List<String> = listOf("data")

object GetNodeConfigsQueryBurgerMenuAdditionalLinkAdapter : Adapter<GetNodeConfigsQuery.BurgerMenuAdditionalLink> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNodeConfigsQuery.BurgerMenuAdditionalLink {
    var data: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reached after the loop: for {} data is still null, and AdapterUtils.missingFieldException is
    // thrown with the field name.
    if (data == null) {
      throw AdapterUtils.missingFieldException(reader, "data")
    }
    return GetNodeConfigsQuery.BurgerMenuAdditionalLink(
      data = data
    )
  }

  // Writes only the name and value; the enclosing object is opened and closed by the caller.
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetNodeConfigsQuery.BurgerMenuAdditionalLink) {
    writer.name("data")
    AnyAdapter.toJson(writer, customScalarAdapters, value.data)
  }
}
