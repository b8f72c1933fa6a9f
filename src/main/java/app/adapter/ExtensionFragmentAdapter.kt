/*
 * Reads an ExtensionFragment from JSON by matching keys against NAMES until no match, then
 * requires both fields. It writes an ExtensionFragment back as the same two keys in fixed order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExtensionFragmentAdapter : Adapter<ExtensionFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtensionFragment {
      var _data: Any? = null
      var _type: String? = null
      while (true) {
        // selectName gives the key's position in NAMES, so 0 is "data" and 1 is "type"; any other
        // result ends the loop.
        when (reader.selectName(NAMES)) {
          0 -> _data = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val data = _data
      val type = _type
      // A key that never appeared leaves its variable null, and these checks turn that into a
      // missing-field error naming the key instead of building a partial object.
      if (data == null) {
        throw AdapterUtils.missingFieldException(reader, "data")
      }
      if (type == null) {
        throw AdapterUtils.missingFieldException(reader, "type")
      }
      return ExtensionFragment(
        data = data,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ExtensionFragment,
    ) {
      writer.name("data")
      AnyAdapter.toJson(writer, customScalarAdapters, value.data)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * The order here must match the when branches in fromJson, because the matched position picks
     * the field.
     */
    private val NAMES: List<String> = listOf("data", "type")
  }
