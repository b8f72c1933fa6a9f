/*
 * Maps a crop object with optional integer width and height to StoryFragment.Crop and back. No
 * field is required, so an empty object decodes to a Crop whose width and height are both null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoryFragmentCropAdapter : Adapter<StoryFragment.Crop> {
    private val RESPONSE_NAMES = listOf(
        "width",
        "height",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Crop {
        var width: Int? = null
        var height: Int? = null

        // The labelled break leaves the while loop itself, not just the when branch.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter turns JSON null into null. If width is sent twice, the last
                // value is kept.
                0 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return StoryFragment.Crop(
            width = width,
            height = height,
        )
    }

    /**
     * Both keys are always written; a null value is written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Crop) {
        writer.name("width")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
}
