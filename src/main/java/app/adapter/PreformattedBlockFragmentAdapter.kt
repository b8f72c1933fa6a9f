/*
 * Handles PreformattedBlockFragment, a block with required text and type strings. fromJson gathers
 * both fields and then checks text before type. toJson writes them back in that order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PreformattedBlockFragmentAdapter : Adapter<PreformattedBlockFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreformattedBlockFragment {
      var _text: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After these copies, the null checks below narrow text and type to String for the
      // constructor.
      val text = _text
      val type = _type
      // An empty string passes this check. Only an absent key is rejected, with the AdapterUtils
      // exception.
      if (text == null) {
        throw AdapterUtils.missingFieldException(reader, "text")
      }
      if (type == null) {
        throw AdapterUtils.missingFieldException(reader, "type")
      }
      return PreformattedBlockFragment(
        text = text,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreformattedBlockFragment,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Index 0 is text and index 1 is type. The object initializes this list before any method
     * runs.
     */
    private val NAMES: List<String> = listOf("text", "type")
  }
