/*
 * Converts a TopicFragment to and from Apollo JSON. fromJson reads the fields of the current
 * object in whatever order they arrive, checks that the four required ones were present, and
 * builds the fragment. toJson writes all five fields in a fixed order. Nested objects go through
 * adapters wrapped with obj(), so this adapter only handles the field list and does not open or
 * close its own object.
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

object TopicFragmentAdapter : Adapter<TopicFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFragment {
        var typename: String? = null
        var id: Any? = null
        var name: String? = null
        var topicKind: TopicFragment.TopicKind? = null
        var publicationPoint: TopicFragment.PublicationPoint? = null

        // selectName maps the next field name to its index in SELECTION_NAMES, so the branches
        // below must stay aligned with that list; any other result ends the loop.
        while (true) {
            when (reader.selectName(SELECTION_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> topicKind = TopicFragmentTopicKindAdapter.obj().fromJson(reader, customScalarAdapters)
                // The publicationPoint value may be JSON null or absent, and either way it stays
                // null and is not checked below.
                4 -> publicationPoint = TopicFragmentPublicationPointAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in field order, so when several fields are missing only the first, such
        // as __typename, is reported in the exception.
        if (typename == null) {
            throw AdapterUtils.missingFieldException(reader, "__typename")
        }

        if (id == null) {
            throw AdapterUtils.missingFieldException(reader, "id")
        }

        if (name == null) {
            throw AdapterUtils.missingFieldException(reader, "name")
        }

        if (topicKind == null) {
            throw AdapterUtils.missingFieldException(reader, "topicKind")
        }

        return TopicFragment(typename, id, name, topicKind, publicationPoint)
    }

    /**
     * publicationPoint is always written, as JSON null when the value has none.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("topicKind")
        TopicFragmentTopicKindAdapter.obj().toJson(writer, customScalarAdapters, value.topicKind)
        writer.name("publicationPoint")
        TopicFragmentPublicationPointAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicationPoint)
    }

    /**
     * The positions here are the indices 0 to 4 matched in fromJson, for example "name" is 2.
     */
    private val SELECTION_NAMES = listOf("__typename", "id", "name", "topicKind", "publicationPoint")
}
