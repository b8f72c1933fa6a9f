/*
 * Serializes a story filter input to GraphQL JSON for outgoing requests; reading one is refused.
 * toJson walks the fields in a fixed order. For each field marked present, it writes the key and
 * hands the value to the adapter for that field's filter type: UUID, string, date-time, marker,
 * expression, websites or a plain nullable boolean. Nested filters are wrapped by obj(), which
 * opens and closes their JSON object around the pairs the nested adapter writes. They are also
 * wrapped by nullable(), which writes JSON null for a present-but-null value.
 */
package app.graphql.adapters

import app.filter.StoryFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

/**
 * A stateless singleton, so one instance can serve every request that serializes this filter.
 */
object StoryFilterInputAdapter : Adapter<StoryFilterInput> {
    /**
     * Input objects only travel outward, so decoding one counts as misuse and always throws.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StoryFilterInput = throw IllegalStateException("Input type used in output position")

    /**
     * Emits no beginObject or endObject of its own, so it must run inside an object that is
     * already open, as obj() arranges for each nested filter below.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StoryFilterInput
    ) {
        // Only fields explicitly set (Optional.Present) are written.
        if (value.author is Optional.Present) {
            // The is-check smart-casts the field to Optional.Present, the type present() accepts.
            // present() unwraps it, so author = Present(null) yields "author": null, while Absent
            // leaves the key out entirely.
            writer.name("author")
            UuidFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.author))
        }
        if (value.canonical is Optional.Present) {
            writer.name("canonical")
            // Boolean fields use NullableBooleanAdapter directly, without obj(), so they come out
            // as a bare true, false or null rather than a nested object.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.canonical))
        }
        if (value.category is Optional.Present) {
            writer.name("category")
            UuidFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.category))
        }
        if (value.collection is Optional.Present) {
            writer.name("collection")
            UuidFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.collection))
        }
        if (value.creationTime is Optional.Present) {
            writer.name("creationTime")
            DateTimeFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.creationTime))
        }
        if (value.expirationTime is Optional.Present) {
            writer.name("expirationTime")
            DateTimeFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.expirationTime))
        }
        if (value.flag is Optional.Present) {
            writer.name("flag")
            // flag and kind go through StringFilterInputAdapter, which writes string lists, not the
            // element adapter used for id-like fields.
            StringFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.flag))
        }
        if (value.id is Optional.Present) {
            writer.name("id")
            UuidFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.id))
        }
        if (value.kind is Optional.Present) {
            writer.name("kind")
            StringFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.kind))
        }
        if (value.main is Optional.Present) {
            writer.name("main")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.main))
        }
        if (value.marker is Optional.Present) {
            writer.name("marker")
            MarkerFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.marker))
        }
        if (value.modificationTime is Optional.Present) {
            writer.name("modificationTime")
            DateTimeFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.modificationTime))
        }
        if (value.source is Optional.Present) {
            writer.name("source")
            UuidFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.source))
        }
        if (value.title is Optional.Present) {
            writer.name("title")
            ExpressionFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.title))
        }
        if (value.topic is Optional.Present) {
            writer.name("topic")
            UuidFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.topic))
        }
        if (value.website is Optional.Present) {
            writer.name("website")
            // website alone uses WebsitesFilterInputAdapter, which can only carry an "in" list.
            WebsitesFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.website))
        }
    }
}
