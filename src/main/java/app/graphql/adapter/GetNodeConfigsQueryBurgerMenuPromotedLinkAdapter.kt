/*
 * Maps GetNodeConfigsQuery.BurgerMenuPromotedLink to and from JSON. Its one required "data" field
 * is carried as an untyped value through AnyAdapter, and the inner content is not examined.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter

/**
 * This list is private to the file, so repeating the same top-level name in sibling files does not
 * conflict.
 */
private val RESPONSE_NAMES: List<String> = listOf("data")

object GetNodeConfigsQueryBurgerMenuPromotedLinkAdapter : Adapter<GetNodeConfigsQuery.BurgerMenuPromotedLink> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNodeConfigsQuery.BurgerMenuPromotedLink {
    var data: Any? = null
    // Each "data" key found overwrites the variable, so with duplicates the last one wins; any
    // other result from selectName ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "data" key leaves data null, so the exception here stops a BurgerMenuPromotedLink
    // from being built without it.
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
    AnyAdapter.toJson(writer, customScalarAdapters, value.data)
  }
}
