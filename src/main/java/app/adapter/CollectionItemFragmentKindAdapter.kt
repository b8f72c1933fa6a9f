/*
 * Converts a kind object with a required string code to CollectionItemFragment.Kind and back.
 * Reading fails with the AdapterUtils missing-field exception when code never appears, and a
 * repeated code key keeps its last value.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Same shape as CollectionItemFragmentKind1Adapter but targets CollectionItemFragment.Kind. It writes only the
 * name/value pair, inside an object the caller opens.
 */
object CollectionItemFragmentKindAdapter : Adapter<CollectionItemFragment.Kind> {
  private val FIELD_NAMES: List<String> = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.Kind {
    var code: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The check runs after the loop, so code has to appear somewhere among the keys the loop
    // reads, not necessarily first.
    return CollectionItemFragment.Kind(code =
        code ?: throw AdapterUtils.missingFieldException(reader, "code"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemFragment.Kind,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
