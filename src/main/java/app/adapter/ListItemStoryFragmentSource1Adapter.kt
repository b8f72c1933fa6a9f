/*
 * Reads and writes ListItemStoryFragment.Source1: an id of any JSON type, a required string name
 * and an optional nested image. The image object goes through ListItemStoryFragmentImageAdapter,
 * wrapped with obj() for its braces and nullable() so that a JSON null is allowed. toJson mirrors
 * fromJson key by key.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.missingField

object ListItemStoryFragmentSource1Adapter : Adapter<ListItemStoryFragment.Source1> {
  /**
   * The positions in this list are the when indices: 0 is id, 1 is name and 2 is image.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "name",
    "image"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemStoryFragment.Source1 {
    var id: Any? = null
    var name: String? = null
    var image: ListItemStoryFragment.Image? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // ListItemStoryFragmentImageAdapter is used only when the key is present and not JSON null; otherwise image
        // stays null.
        2 -> image = ListItemStoryFragmentImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id and name must have appeared, and id is checked first. missingField throws with the
    // reader's path for whichever one is absent. image can be missing without error.
    return ListItemStoryFragment.Source1(
      id = id ?: throw missingField(reader, "id"),
      name = name ?: throw missingField(reader, "name"),
      image = image
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListItemStoryFragment.Source1
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    // A null image is written as JSON null, so the image key still appears in the output.
    ListItemStoryFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
