/*
 * Decodes StoryFragment.Extension from one JSON object in two passes. The first pass keeps only
 * __typename; then the reader is rewound so ExtensionFragmentAdapter can parse the same object for
 * the fragment fields. The reader must therefore be able to rewind. Encoding writes __typename and
 * then lets ExtensionFragmentAdapter add its fields to the same object.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoryFragmentExtensionAdapter : Adapter<StoryFragment.Extension> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Extension {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read from the same object again
    reader.rewind()
    val extensionFragment = ExtensionFragmentAdapter.fromJson(reader, customScalarAdapters)
    // This check runs after the fragment has been parsed, so a broken fragment throws before a
    // missing __typename is reported.
    if (_typename == null) {
      throw AdapterUtils.missingFieldException(reader, "__typename")
    }
    return StoryFragment.Extension(
      __typename = _typename, extensionFragment = extensionFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoryFragment.Extension,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ExtensionFragmentAdapter.toJson(writer, customScalarAdapters, value.extensionFragment)
  }
}
