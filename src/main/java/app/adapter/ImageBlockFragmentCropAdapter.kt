/*
 * Converts an optional crop size, a nullable width and height, to and from
 * ImageBlockFragment.Crop. No field is required, so fromJson raises no missing-field error, and
 * toJson writes both names every time.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageBlockFragmentCropAdapter: Adapter<ImageBlockFragment.Crop> {
    private val FIELD_NAMES = listOf("width", "height")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ImageBlockFragment.Crop {
        var width: Int? = null
        var height: Int? = null

        // The labeled break leaves the while loop from inside the when; an empty object {} exits
        // at once and yields Crop(null, null).
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ImageBlockFragment.Crop(
            width = width,
            height = height
        );
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageBlockFragment.Crop
    ) {
        // A null dimension is written as JSON null rather than omitted.
        writer.name("width")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters, value.width
        )
        writer.name("height")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters, value.height
        )
    }
}
