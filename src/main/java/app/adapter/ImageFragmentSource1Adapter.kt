/*
 * Builds ImageFragment.Source1 by reading one object twice. The first pass picks out __typename;
 * after a rewind, SourceFragmentAdapter parses the same object in full. The rewind depends on a
 * reader that can go back, which ImageFragmentSourceAdapter provides by calling this adapter
 * through obj(true).
 */
package app.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter

object ImageFragmentSource1Adapter : Adapter<ImageFragment.Source1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFragment.Source1 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // The fragment is parsed before __typename is checked, so an error from SourceFragmentAdapter
    // surfaces ahead of a missing __typename.
    val sourceFragment = SourceFragmentAdapter.fromJson(reader, customScalarAdapters)

    return ImageFragment.Source1(
        __typename =  __typename ?: throw missingField(reader, "__typename"),
        sourceFragment = sourceFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFragment.Source1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written before this call, so whatever SourceFragmentAdapter writes goes into the
    // same object as __typename.
    SourceFragmentAdapter.toJson(writer, customScalarAdapters, value.sourceFragment)
  }
}
