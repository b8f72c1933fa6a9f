/*
 * Reads the object under the source key into ImageFragment.Source, and that key is required. The
 * nested object goes through ImageFragmentSource1Adapter wrapped by obj(true), and the write path
 * uses the same wrapper, so both directions handle the nested object the same way.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object ImageFragmentSourceAdapter : Adapter<ImageFragment.Source> {
  private val RESPONSE_NAMES = listOf("source")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFragment.Source {
    var source_: ImageFragment.Source1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read with the buffered flag set, so ImageFragmentSource1Adapter gets a reader it can rewind.
        0 -> source_ = ImageFragmentSource1Adapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // This is reached only after the loop ends; an object with no source key throws here.
    if (source_ == null) {
      throw AdapterUtils.missingFieldException(reader, "source")
    }
    return ImageFragment.Source(source_)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageFragment.Source
  ) {
    writer.name("source")
    // The nested object is written with obj(true), as on the read side.
    ImageFragmentSource1Adapter.obj(true).toJson(writer, customScalarAdapters, value.source)
  }
}
