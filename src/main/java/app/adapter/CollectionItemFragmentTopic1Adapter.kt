/*
 * Turns a topic JSON object into CollectionItemFragment.Topic1 and back. fromJson collects four
 * keys in any order, delegating publicationPoint and kind to their own object adapters. It then
 * requires that id, name and kind were present; only publicationPoint is optional. toJson writes
 * the keys in the same order as RESPONSE_NAMES.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.io.IOException

object CollectionItemFragmentTopic1Adapter : Adapter<CollectionItemFragment.Topic1> {
    /**
     * The index selectName returns refers to a position in this list. Reordering the list requires
     * renumbering the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "name",
            "publicationPoint",
            "kind"
    )

    @Throws(IOException::class)
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): CollectionItemFragment.Topic1 {
        var id: Any? = null
        var name: String? = null
        var publicationPoint: CollectionItemFragment.PublicationPoint? = null
        var kind: CollectionItemFragment.Kind1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() accepts an explicit JSON null for publicationPoint, and obj() lets
                // PublicationPointAdapter read only the inner fields.
                2 -> publicationPoint = CollectionItemFragmentPublicationPointAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                // kind has no nullable() wrapper, which matches the required check below.
                3 -> kind = CollectionItemFragmentKind1Adapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments evaluate top to bottom, so when id and kind are both missing the
        // exception names id. A missing publicationPoint is not an error.
        return CollectionItemFragment.Topic1(
                id = id ?: throw AdapterUtils.missingFieldException(reader, "id"),
                name = name ?: throw AdapterUtils.missingFieldException(reader, "name"),
                publicationPoint = publicationPoint,
                kind = kind ?: throw AdapterUtils.missingFieldException(reader, "kind")
        )
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CollectionItemFragment.Topic1
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("publicationPoint")
        CollectionItemFragmentPublicationPointAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.publicationPoint)
        writer.name("kind")
        CollectionItemFragmentKind1Adapter.obj().toJson(writer, customScalarAdapters, value.kind)
    }
}
