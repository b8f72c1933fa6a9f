/*
 * Converts a JSON object to ImageBlockFragment.Link and back; its single field, url, is required
 * and is read and written through AnyAdapter, so no fixed type is imposed on it here.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter

object ImageBlockFragmentLinkAdapter : Adapter<ImageBlockFragment.Link> {
    /**
     * Key order matters because selectName returns a position in this list, so index 0 means url.
     */
    private val FIELD_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageBlockFragment.Link {
        var url: Any? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object with no url key leaves url null after the loop, so it fails here and no Link
        // is built.
        if (url == null) throw AdapterUtils.missingFieldException(reader, "url")
        return ImageBlockFragment.Link(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageBlockFragment.Link) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
