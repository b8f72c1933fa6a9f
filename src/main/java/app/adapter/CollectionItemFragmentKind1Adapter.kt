/*
 * Converts a kind object whose string code is required to CollectionItemFragment.Kind1 and back.
 * After the loop, fromJson throws the AdapterUtils missing-field exception when code was never
 * set. toJson writes only the "code" pair and leaves the braces to the caller.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.json.JsonWriter

object CollectionItemFragmentKind1Adapter : Adapter<CollectionItemFragment.Kind1> {
  private val FIELD_NAMES: List<String> = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.Kind1 {
    var code: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The elvis check turns a missing code into an error, so every Kind1 that is built has a code.
    return CollectionItemFragment.Kind1(code =
        code ?: throw AdapterUtils.missingFieldException(reader, "code"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemFragment.Kind1,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
