/*
 * Converts the object that holds an author image's sources to AuthorFragment.ImageSources and
 * back; its only field is an optional list. Each list element is a JSON object that
 * AuthorFragmentSourceAdapter reads and writes, so one source without its required field makes the
 * whole read fail.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.io.IOException

object AuthorFragmentImageSourcesAdapter : Adapter<AuthorFragment.ImageSources> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "sources"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AuthorFragment.ImageSources {
        var sources: List<AuthorFragment.Source>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                // The wrappers work from the inside out: obj() reads each element's braces, list()
                // reads the array, and nullable() lets the whole value be JSON null.
                0 -> sources = AuthorFragmentSourceAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AuthorFragment.ImageSources(
                sources = sources
        )
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthorFragment.ImageSources
    ) {
        // A null list is written as an explicit null under "sources" rather than being left out.
        writer.name("sources")
        AuthorFragmentSourceAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
                value.sources)
    }
}
