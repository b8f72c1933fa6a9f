/*
 * Handles CollectionItemFragment.Source, a wrapper around one optional source object read by
 * CollectionItemFragmentSource1Adapter. Unlike the Source2 adapter, a missing or null source is
 * allowed and simply leaves the field null. Both methods carry @Throws(IOException::class), so
 * Java callers see IOException as a checked exception.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.io.IOException

object CollectionItemFragmentSourceAdapter : Adapter<CollectionItemFragment.Source> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "source"
    )

    @Throws(IOException::class)
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): CollectionItemFragment.Source {
        var source: CollectionItemFragment.Source1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                // obj() consumes the nested braces, and nullable() turns a JSON null into null
                // without calling the Source1 adapter.
                0 -> source = CollectionItemFragmentSource1Adapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CollectionItemFragment.Source(
                source = source
        )
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CollectionItemFragment.Source
    ) {
        writer.name("source")
        // The source key is always written, and a null value becomes JSON null.
        CollectionItemFragmentSource1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.source)
    }
}
