/*
 * Maps a table link object with a single url field, which may hold any JSON value; AnyAdapter
 * hands it back as a plain Kotlin value, and toJson writes it through the same adapter.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.io.IOException

/**
 * Same shape as ListItemFragmentLinkAdapter, but for TableBlockFragment.Link. url is required and kept as a
 * raw JSON value.
 */
object TableBlockFragmentLinkAdapter : Adapter<TableBlockFragment.Link> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "url"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            TableBlockFragment.Link {
        // Stays null when the url key never appears, which the return below turns into a
        // missing-field exception naming url.
        var url: Any? = null
        while (true) {
            // Only the url key reaches branch 0; the else branch ends the loop once selectName
            // reports no further listed field.
            when (reader.selectName(RESPONSE_NAMES)) {

                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TableBlockFragment.Link(
                url = url ?: throw AdapterUtils.missingFieldException(reader, "url")
        )
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TableBlockFragment.Link
    ) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
