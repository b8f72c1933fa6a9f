/*
 * Reads and writes ListItemFragment.Kind, whose single field, code, is a required string. Apart
 * from the target type, the code matches ListItemFragmentFlagAdapter.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ListItemFragmentKindAdapter : Adapter<ListItemFragment.Kind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Kind {
      var _code: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This fails right after the loop when the object had no code key, before any Kind is built.
      val code = _code ?: throw AdapterUtils.missingFieldException(reader, "code")
      return ListItemFragment.Kind(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ListItemFragment.Kind,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    /**
     * Only code is selected, so index 0 is the one match.
     */
    private val NAMES: List<String> = listOf("code")
  }
