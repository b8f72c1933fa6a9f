package app.adapter

import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object CaptionedImageAdapter2 : Adapter<CollectionItemFragment.ImageWithCaption> {
  private val RESPONSE_NAMES = listOf("caption", "url", "crop", "image")

  /**
   * All four fields are optional. The result can hold nulls for every field, including a caption
   * with no url.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.ImageWithCaption {
    var caption: String? = null
    var url: Any? = null
    var crop: CollectionItemFragment.Crop? = null
    var image: CollectionItemFragment.ImageAsset? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> caption = Adapters.i.fromJson(reader, customScalarAdapters)
        1 -> url = Adapters.m.fromJson(reader, customScalarAdapters)
        // "crop" and "image" are nested objects wrapped in nullable, so a JSON null is accepted
        // for either one.
        2 -> crop = Adapters.nullable(Adapters.obj(SizeAdapter3)).fromJson(reader, customScalarAdapters)
        3 -> image =
            Adapters.nullable(Adapters.obj(MediaAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CollectionItemFragment.ImageWithCaption(caption, url, crop, image)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionItemFragment.ImageWithCaption
  ) {
    writer.name("caption")
    Adapters.i.toJson(writer, customScalarAdapters, value.caption)
    writer.name("url")
    Adapters.m.toJson(writer, customScalarAdapters, value.url)
    writer.name("crop")
    Adapters.nullable(Adapters.obj(SizeAdapter3)).toJson(writer, customScalarAdapters, value.crop)
    writer.name("image")
    // Every field is written, null or not, in the same order as RESPONSE_NAMES.
    Adapters.nullable(Adapters.obj(MediaAdapter)).toJson(writer, customScalarAdapters, value.image)
  }
}
