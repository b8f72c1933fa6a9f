/*
 * Converts one entry of an author image's sources list to AuthorFragment.Source and back. The
 * entry wraps a required nested source object, which AuthorFragmentSourceInfoAdapter reads and
 * writes. After the loop, a missing or null source makes missingField throw, so every Source that
 * is built holds a SourceInfo.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AuthorFragmentSourceAdapter : Adapter<AuthorFragment.Source> {
    private val RESPONSE_NAMES = listOf("source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorFragment.Source {
        var source: AuthorFragment.SourceInfo? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes AuthorFragmentSourceInfoAdapter read the begin and end of the nested JSON object
                // around its fields.
                0 -> source = AuthorFragmentSourceInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AuthorFragment.Source(
            source = source ?: missingField(reader, "source"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorFragment.Source) {
        writer.name("source")
        // value.source has a non-null type here, so the nested object is always written and never
        // written as a JSON null.
        AuthorFragmentSourceInfoAdapter.obj().toJson(writer, customScalarAdapters, value.source)
    }
}
