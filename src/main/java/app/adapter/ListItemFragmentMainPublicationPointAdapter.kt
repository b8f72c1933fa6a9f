/*
 * Reads and writes ListItemFragment.MainPublicationPoint, whose only field, url, is optional and
 * untyped. It has the same shape as ImageFragmentPublicationPointAdapter but builds a different
 * type.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ListItemFragmentMainPublicationPointAdapter : Adapter<ListItemFragment.MainPublicationPoint> {
    /**
     * The trailing comma still leaves one entry, url, at index 0.
     */
    private val RESPONSE_NAMES = listOf("url", )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.MainPublicationPoint {
        var url: kotlin.Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no required checks, an empty object and a null url both give a MainPublicationPoint
        // whose url is null.
        return ListItemFragment.MainPublicationPoint(
                url = url,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.MainPublicationPoint) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
