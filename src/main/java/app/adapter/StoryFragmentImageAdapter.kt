/*
 * Converts StoryFragment.Image, an image object whose caption, url, crop and nested image are all
 * optional. crop is read through obj() straight from the stream. The nested image goes through
 * obj(true) because StoryFragmentImage1Adapter rewinds the reader to read one object twice. Each
 * nested adapter is also wrapped in nullable(), so a JSON null becomes a null field instead of an
 * error.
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

object StoryFragmentImageAdapter : Adapter<StoryFragment.Image> {
    private val FIELD_NAMES = listOf("caption", "url", "crop", "image")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Image {
        var caption: String? = null
        var url: Any? = null
        var crop: StoryFragment.Crop? = null
        var image: StoryFragment.Image1? = null
        while (true) {
            // The loop has no break. When selectName finds no further listed key, the else branch
            // returns the Image directly, and any field that never appeared stays null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // crop needs no buffering because StoryFragmentCropAdapter reads each key only
                // once.
                2 -> crop = StoryFragmentCropAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before StoryFragmentImage1Adapter reads it.
                // toJson passes the same flag, so both directions match.
                3 -> image = StoryFragmentImage1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return StoryFragment.Image(caption = caption, url = url, crop = crop, image = image)
            }
        }
    }

    /**
     * Every key is written even when its value is null, in the same order as FIELD_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Image) {
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("crop")
        StoryFragmentCropAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.crop)
        writer.name("image")
        StoryFragmentImage1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }
}
