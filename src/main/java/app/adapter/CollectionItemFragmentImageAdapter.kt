/*
 * Converts the image object inside a collection item's author, which holds only an optional url,
 * to CollectionItemFragment.Image and back. CollectionItemFragmentAuthor1Adapter uses it through
 * obj().nullable(). fromJson accepts an object without url, and toJson writes "url" even when the
 * value is null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionItemFragmentImageAdapter : Adapter<CollectionItemFragment.Image> {
    
    private val RESPONSE_NAMES: List<String> = listOf(
        "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.Image {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The loop stops at the first selectName result other than 0.
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CollectionItemFragment.Image(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.Image) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
