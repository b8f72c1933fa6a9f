/*
 * Reads and writes a source with a required any-typed id, a required name string and an optional
 * image read by SectionItemFragmentImage4Adapter. Missing required fields throw through the
 * library's missingField function.
 */
package app.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter

object SectionItemFragmentSource2Adapter : Adapter<SectionItemFragment.Source2> {
  private val RESPONSE_NAMES = listOf("id", "name", "image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Source2 {
    var id: Any? = null
    var name: String? = null
    var image: SectionItemFragment.Image4? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) asks for the unbuffered object wrapper, which reads the nested object
        // straight from the stream; nullable() turns a JSON null into a null image.
        2 -> image = SectionItemFragmentImage4Adapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id is checked before name, so {"image": null} reports id.
    return SectionItemFragment.Source2(
        id =  id ?: throw missingField(reader, "id"),
        name =  name ?: throw missingField(reader, "name"),
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Source2) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("image")
    // Writing mirrors reading: a null image is written as JSON null under the image key.
    SectionItemFragmentImage4Adapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
