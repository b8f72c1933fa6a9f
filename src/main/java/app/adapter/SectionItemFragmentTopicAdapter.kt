/*
 * Reads and writes a topic with an any-typed id and url, a name string and a kind object, all
 * optional. The loop fills local variables by list position, and the kind object is delegated to
 * SectionItemFragmentKindAdapter. toJson writes the four names back in the same order, nested kind
 * included.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SectionItemFragmentTopicAdapter : Adapter<SectionItemFragment.Topic> {
    
    /**
     * Branch indices 0 to 3 in fromJson follow this order: id, name, url, kind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "url",
        "kind",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Topic {
        var id: Any? = null
        var name: String? = null
        var url: Any? = null
        var kind: SectionItemFragment.Kind? = null
        // A name repeated in the input overwrites its earlier value; otherwise input order is
        // free.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // kind is a nested object parsed by SectionItemFragmentKindAdapter; nullable() lets a JSON null
                // through as null.
                3 -> kind = SectionItemFragmentKindAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // kind itself may be null, but a kind object that is present and lacks code throws inside
        // SectionItemFragmentKindAdapter and aborts the whole topic.
        return SectionItemFragment.Topic(
            id = id,
            name = name,
            url = url,
            kind = kind
        )
    }

    /**
     * A null kind is written as JSON null via nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Topic) {
        writer.name("id")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("kind")
        SectionItemFragmentKindAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.kind)
    }
}
