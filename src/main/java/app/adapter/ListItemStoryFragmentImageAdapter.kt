/*
 * Reads and writes ListItemStoryFragment.Image through NullableAnyAdapter. Its single url field
 * may hold any JSON value or null, so an empty object gives an Image with url null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ListItemStoryFragmentImageAdapter : Adapter<ListItemStoryFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemStoryFragment.Image {
        var url: Any? = null
        while (true) {
            when (reader.selectName(SELECTION_NAMES)) {
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required, so a missing url never causes a missing-field exception.
        return ListItemStoryFragment.Image(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemStoryFragment.Image) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * The only entry sits at index 0, which matches the single when branch.
     */
    private val SELECTION_NAMES = listOf("url")
}
