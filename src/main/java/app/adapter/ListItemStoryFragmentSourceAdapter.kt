/*
 * Reads and writes a wrapper object whose one required "source" key holds a Source1, handing the
 * nested object to ListItemStoryFragmentSource1Adapter through obj(false). fromJson loops until
 * selectName gives anything but 0, then fails if source was never set. toJson writes only the key
 * and its nested object.
 */
package app.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object ListItemStoryFragmentSourceAdapter : Adapter<ListItemStoryFragment.Source> {
  private val RESPONSE_NAMES = listOf("source")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemStoryFragment.Source {
    var source: ListItemStoryFragment.Source1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If "source" appears twice, the later value overwrites the earlier one.
        0 -> source = ListItemStoryFragmentSource1Adapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without a "source" key leaves source null and fails here instead of returning a
    // Source.
    return ListItemStoryFragment.Source(
        source =  source ?: throw missingField(reader, "source")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemStoryFragment.Source) {
    writer.name("source")
    // This uses the same wrapped adapter as fromJson, so the output reads back through this
    // adapter.
    ListItemStoryFragmentSource1Adapter.obj(false).toJson(writer, customScalarAdapters, value.source)
  }
}
