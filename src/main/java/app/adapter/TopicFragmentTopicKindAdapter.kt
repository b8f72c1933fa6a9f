/*
 * Converts a topic kind object holding one required string, code; the adapter is internal, so only
 * code in the same module can use it.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object TopicFragmentTopicKindAdapter: Adapter<TopicFragment.TopicKind> {
  private val fieldNames = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFragment.TopicKind {
    var _code: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without a code key, such as {}, reaches this line with _code still null and throws
    // a missing-field exception naming code.
    return TopicFragment.TopicKind(
        code = _code ?: throw AdapterUtils.missingFieldException(reader, "code")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFragment.TopicKind) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
