/*
 * Converts a collection item's image object to CollectionItemFragment.Image2 and back. It has four
 * optional fields: caption, url, a crop object and a nested image object. The crop goes to
 * CollectionItemFragmentCropAdapter and the nested image to CollectionItemFragmentImage3Adapter,
 * each wrapped to read the object's braces and allow JSON null. No key is required here, though
 * the nested Image3 reader fails on its own required fields.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.NullableAnyAdapter

object CollectionItemFragmentImage2Adapter : Adapter<CollectionItemFragment.Image2> {
  private val RESPONSE_NAMES = listOf("caption", "url", "crop", "image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.Image2 {
    var caption: String? = null
    var url: Any? = null
    var crop: CollectionItemFragment.Crop? = null
    var image: CollectionItemFragment.Image3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> crop = CollectionItemFragmentCropAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> image =
            CollectionItemFragmentImage3Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments go by position, so the constructor must take caption, url, crop and image in that
    // order; adding a field means updating this call to match.
    return CollectionItemFragment.Image2(caption, url, crop, image)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionItemFragment.Image2
  ) {
    writer.name("caption")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("crop")
    CollectionItemFragmentCropAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.crop)
    writer.name("image")
    CollectionItemFragmentImage3Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
