/*
 * Converts CollectionItemFragment between its JSON response form and the Kotlin object, in both
 * directions, for the Apollo runtime. fromJson stores each recognised field in a local variable as
 * names arrive, in whatever order the reader yields them, and builds the fragment once the loop
 * ends. toJson writes every field back in the fixed order of FIELD_NAMES. Nested values go to the
 * per-type adapters wrapped with obj(), which open and close the nested objects, while this
 * adapter only handles names inside an object its caller has already opened.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CollectionItemFragmentAdapter : Adapter<CollectionItemFragment> {
    /**
     * A name's index in this list is its branch number in fromJson's when: "title" is 0, "kind" is
     * 3 and "content" is 9. Inserting or reordering a name means renumbering the branches to
     * match.
     */
    private val FIELD_NAMES = listOf("title", "url", "summary", "kind", "prefix", "topics", "authors", "sources", "image", "content")

    /**
     * Assumes the reader is already inside the item's JSON object. Each local starts null and
     * stays null if its field never appears. A name seen twice keeps the later value, since each
     * branch simply overwrites.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment {
        var title: String? = null
        var url: Any? = null
        var summary: String? = null
        var kind: CollectionItemFragment.Kind? = null
        var prefix: String? = null
        var topics: List<CollectionItemFragment.Topic?>? = null
        var authors: List<CollectionItemFragment.Author?>? = null
        var sources: List<CollectionItemFragment.Source?>? = null
        var image: CollectionItemFragment.Image2? = null
        var content: CollectionItemFragment.Content? = null

        while (true) {
            // selectName gives the index of the next listed name; any other result falls to else
            // and ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> kind = CollectionItemFragmentKindAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // topics, authors and sources have no nullable() around list(), so a JSON null for
                // any of them is not accepted as a list; null entries are.
                5 -> topics = CollectionItemFragmentTopicAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                6 -> authors = CollectionItemFragmentAuthorAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                7 -> sources = CollectionItemFragmentSourceAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                8 -> image = CollectionItemFragmentImage2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers content before CollectionItemFragmentContentAdapter reads it, and toJson uses
                // the same flag.
                9 -> content = CollectionItemFragmentContentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only topics, authors and sources are checked here. If any of them never appeared, the
        // object has already been fully consumed and a missing-field exception is thrown instead
        // of building the fragment; every other field may stay null.
        return CollectionItemFragment(
            title = title,
            url = url,
            summary = summary,
            kind = kind,
            prefix = prefix,
            topics = topics ?: throw AdapterUtils.missingFieldException(reader, "topics"),
            authors = authors ?: throw AdapterUtils.missingFieldException(reader, "authors"),
            sources = sources ?: throw AdapterUtils.missingFieldException(reader, "sources"),
            image = image,
            content = content
        )
    }

    /**
     * Writes all ten fields with nulls included, so the output always carries every key. The
     * caller must have begun the enclosing object, just as fromJson expects it to be open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("summary")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

        writer.name("kind")
        CollectionItemFragmentKindAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.kind)

        writer.name("prefix")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)

        writer.name("topics")
        CollectionItemFragmentTopicAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.topics)

        writer.name("authors")
        CollectionItemFragmentAuthorAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.authors)

        writer.name("sources")
        CollectionItemFragmentSourceAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.sources)

        writer.name("image")
        CollectionItemFragmentImage2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)

        writer.name("content")
        CollectionItemFragmentContentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
}
