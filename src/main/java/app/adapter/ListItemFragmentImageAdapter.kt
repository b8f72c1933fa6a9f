/*
 * Turns an object with caption, url, crop and image keys into ListItemFragment.Image, with all
 * four optional. Each uses a nullable adapter, and a key that never appears leaves its variable
 * null. crop and image are handed to ListItemFragmentCropAdapter and
 * ListItemFragmentImage1Adapter, so required fields inside a nested image can still fail the whole
 * read.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ListItemFragmentImageAdapter : Adapter<ListItemFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Image {
      var _caption: String? = null
      var _url: Any? = null
      var _crop: ListItemFragment.Crop? = null
      var _image: ListItemFragment.Image1? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _crop = ListItemFragmentCropAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _image = ListItemFragmentImage1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No required-field checks follow, so an empty object yields an Image with all four fields
      // null.
      val caption = _caption
      val url = _url
      return ListItemFragment.Image(
        caption = caption,
        url = url,
        crop = _crop,
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ListItemFragment.Image,
    ) {
      // Every key is written in the same order as NAMES, with null for the absent ones.
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("crop")
      ListItemFragmentCropAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.crop)
      writer.name("image")
      ListItemFragmentImage1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }

    /**
     * Indices 0 to 3 in fromJson follow this order.
     */
    private val NAMES: List<String> = listOf("caption", "url", "crop", "image")
  }
