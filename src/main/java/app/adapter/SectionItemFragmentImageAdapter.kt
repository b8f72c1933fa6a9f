/*
 * Reads and writes an image made of an any-typed url and a caption, both optional, so an empty
 * object decodes to Image(null, null) without throwing.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SectionItemFragmentImageAdapter : Adapter<SectionItemFragment.Image> {
    /**
     * Index 0 is url and index 1 is caption in the when below, and the two must stay in step.
     */
    private val RESPONSE_NAMES = listOf(
        "url",
        "caption",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Image {
        var url: Any? = null
        var caption: String? = null

        // Fields may arrive in either order, and a repeated name overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SectionItemFragment.Image(
            url = url,
            caption = caption,
        )
    }

    /**
     * Writes url before caption, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Image) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
    }
}
