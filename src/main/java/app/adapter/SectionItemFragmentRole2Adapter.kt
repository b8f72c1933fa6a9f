/*
 * Reads and writes a role with one required string code; it is internal, and
 * SectionItemFragmentTeaserAdapter uses it for a teaser's role.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object SectionItemFragmentRole2Adapter: Adapter<SectionItemFragment.Role2> {
  private val fieldNames = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionItemFragment.Role2 {
    var _code: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        // A second code key overwrites the first.
        0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The elvis throw happens during argument evaluation, so no Role2 is built when code never
    // arrived; for example, {} throws naming code.
    return SectionItemFragment.Role2(
        code = _code ?: throw AdapterUtils.missingFieldException(reader, "code")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionItemFragment.Role2
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
