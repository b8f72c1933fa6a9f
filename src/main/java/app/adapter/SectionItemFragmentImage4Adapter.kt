/*
 * Reads and writes an object holding only a nullable url, which may be any JSON value;
 * SectionItemFragmentSource2Adapter uses it for a source's image.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SectionItemFragmentImage4Adapter : Adapter<SectionItemFragment.Image4> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Image4 {
        var url: Any? = null

        // The labelled break leaves the while loop from inside when. Any selectName result other
        // than 0 ends reading, and a url that never appears stays null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SectionItemFragment.Image4(
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Image4) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
