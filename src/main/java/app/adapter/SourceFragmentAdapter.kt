/*
 * Converts SourceFragment between Apollo JSON and Kotlin objects. fromJson reads name by name
 * until the reader reports no known name, then checks the required fields. toJson writes all three
 * fields in a fixed order.
 */
package app.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SourceFragmentAdapter : Adapter<SourceFragment> {
  /**
   * The position of each name here is the index that the when branch in fromJson matches: id 0,
   * name 1, image 2.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SourceFragment {
    var id: Any? = null
    var name: String? = null
    var image: SourceFragment.Image? = null

    while (true) {
      // Any result other than 0, 1 or 2 ends the loop, and fields not yet read stay null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = SourceFragmentImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id or name throws through missingField; image may stay null.
    return SourceFragment(
        id = id ?: throw missingField(reader, "id"),
        name = name ?: throw missingField(reader, "name"),
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceFragment) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    // The nullable wrapper writes a JSON null for an absent image, so the image key is always
    // emitted.
    SourceFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
