/*
 * Reads and writes an author's publication point as AuthorFragment.PublicationPoint. The JSON
 * object holds a single optional url of any JSON type. fromJson leaves url null when the key is
 * absent or null, so it never fails on missing data, and toJson always writes the "url" key.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AuthorFragmentPublicationPointAdapter : Adapter<AuthorFragment.PublicationPoint> {
    private val RESPONSE_NAMES = listOf("url", )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorFragment.PublicationPoint {
        var url: kotlin.Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated url key overwrites the value read earlier.
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AuthorFragment.PublicationPoint(
                url = url,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorFragment.PublicationPoint) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
