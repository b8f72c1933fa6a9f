/*
 * Converts ListItemStoryFragment.Kind, a wrapper around one required code string, to and from the
 * fields of a JSON object. The adapter is internal, so only this module can use it.
 * ListItemStoryFragmentTopic1Adapter uses it for its required kind field.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object ListItemStoryFragmentKindAdapter: Adapter<ListItemStoryFragment.Kind> {
  private val fieldNames = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemStoryFragment.Kind {
    var _code: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A payload without code throws the AdapterUtils exception, so a Kind is never built with a
    // missing code.
    return ListItemStoryFragment.Kind(
        code = _code ?: throw AdapterUtils.missingFieldException(reader, "code")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListItemStoryFragment.Kind
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
