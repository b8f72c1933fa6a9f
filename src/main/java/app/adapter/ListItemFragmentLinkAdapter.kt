/*
 * Converts a link object with a required url to ListItemFragment.Link and back. url is read and
 * written through AnyAdapter, so its value is not given a fixed type here. The @Throws annotations
 * declare IOException to Java callers of these methods.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.io.IOException

object ListItemFragmentLinkAdapter : Adapter<ListItemFragment.Link> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "url"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ListItemFragment.Link {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without url fails here with the missing-field error; any non-null value read
        // for url passes.
        return ListItemFragment.Link(
                url = url ?: throw AdapterUtils.missingFieldException(reader, "url")
        )
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ListItemFragment.Link
    ) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
