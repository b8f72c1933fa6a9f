/*
 * Reads and writes an image object for a section item. A loop over field names fills local
 * variables. The nested crop and image objects go to their own adapters, which are wrapped for
 * object framing and JSON null. toJson writes the same names back in a fixed order.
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

/**
 * Decodes and encodes SectionItemFragment.Image2, whose four fields are all optional.
 */
object SectionItemFragmentImage2Adapter : Adapter<SectionItemFragment.Image2> {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering it without renumbering
     * the when branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("caption", "url", "crop", "image", )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Image2 {
        var caption: kotlin.String? = null
        var url: kotlin.Any? = null
        var crop: SectionItemFragment.Crop? = null
        var image: SectionItemFragment.Image3? = null
        // Input order does not matter, and a name seen twice keeps its last value: caption "a"
        // then "b" yields "b". Any selectName result outside 0..3 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> crop = SectionItemFragmentCropAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> image = SectionItemFragmentImage3Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SectionItemFragment.Image2(
                caption = caption,
                url = url,
                crop = crop,
                image = image,
        )
    }

    /**
     * Every name is written even when its value is null, so an Image2 with a null caption emits
     * "caption": null rather than dropping the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Image2) {
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)

        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("crop")
        SectionItemFragmentCropAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.crop)

        writer.name("image")
        SectionItemFragmentImage3Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
}
