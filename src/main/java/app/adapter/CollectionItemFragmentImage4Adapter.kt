/*
 * Converts an image object with one optional url to CollectionItemFragment.Image4 and back. Its
 * code matches CollectionItemFragmentImageAdapter and CollectionItemFragmentImage1Adapter except
 * for the target type. A missing key or a JSON null leaves url null, and toJson always writes the
 * key.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionItemFragmentImage4Adapter : Adapter<CollectionItemFragment.Image4> {
    private val FIELD_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.Image4 {
        var url: Any? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A repeated url key keeps the last value read.
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CollectionItemFragment.Image4(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.Image4) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
