/*
 * Reads StoryFragment.Image1 by picking __typename out of the object, rewinding, and letting
 * ImageFragmentAdapter parse that same object. The rewind depends on a buffered reader, which
 * StoryFragmentImageAdapter provides by wrapping this adapter in obj(true). toJson writes
 * __typename and then the image fragment's fields into the same object.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object StoryFragmentImage1Adapter: Adapter<StoryFragment.Image1> {
  private val fieldNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Image1 {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields live in the same object, so read it again from the start
    reader.rewind()
    val imageFragment = ImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The typename is checked while the result is built, which still comes after the fragment
    // parse. A broken image fragment is therefore reported before a missing __typename.
    return StoryFragment.Image1(
        __typename = _typename ?: throw AdapterUtils.missingFieldException(reader, "__typename"),
        imageFragment = imageFragment 

    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Image1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ImageFragmentAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
  }
}
