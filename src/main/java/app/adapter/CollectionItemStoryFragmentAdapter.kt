/*
 * Converts CollectionItemStoryFragment to and from the fields of one JSON object. fromJson fills
 * seven local variables from keys in any order. Each key goes to a nested adapter wrapped by
 * obj(), plus nullable() for single objects or list() for arrays. Missing required fields are
 * rejected before the result is built. toJson walks the same keys with the same wrappers, so what
 * it writes has the shape fromJson reads.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.AnyAdapter

/**
 * FIELD_NAMES indices 0..6 select the branches in fromJson, so keep both in the same order.
 */
object CollectionItemStoryFragmentAdapter : Adapter<CollectionItemStoryFragment> {
    private val FIELD_NAMES = listOf("id", "link", "flags", "license", "titles", "date", "authors")

    /**
     * Every local starts null, so a key that never arrives stays null. The checks after the loop
     * turn that into errors for required fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemStoryFragment {
        var id: Any? = null
        var link: CollectionItemStoryFragment.Link? = null
        var flags: List<CollectionItemStoryFragment.Flag>? = null
        var license: CollectionItemStoryFragment.License? = null
        var titles: List<CollectionItemStoryFragment.Title>? = null
        var date: CollectionItemStoryFragment.Date? = null
        var authors: List<CollectionItemStoryFragment.Author>? = null
        while (true) {
            // If a name repeats, the later value overwrites the earlier one. Any index outside
            // 0..6 ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                // With nullable(), an explicit JSON null and an absent key both leave link null,
                // and the two cannot be told apart later.
                1 -> link = CollectionItemStoryFragmentLinkAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                // list() without nullable() expects an array. Each element is an object decoded by
                // CollectionItemStoryFragmentFlagAdapter, which itself requires "code".
                2 -> flags = CollectionItemStoryFragmentFlagAdapter.obj().list().fromJson(reader, customScalarAdapters)
                3 -> license = CollectionItemStoryFragmentLicenseAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                4 -> titles =
                    CollectionItemStoryFragmentTitleAdapter.obj().list().fromJson(reader, customScalarAdapters)
                5 -> date = CollectionItemStoryFragmentDateAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                // Each element goes through CollectionItemStoryFragmentAuthorAdapter, so every
                // array entry must carry its own "author" key.
                6 -> authors = CollectionItemStoryFragmentAuthorAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, flags, titles and authors are required, while link, license and date stay null when
        // absent. Empty lists pass these checks.
        if (id == null) throw AdapterUtils.missingFieldException(reader, "id")
        // Checks run one by one, so only the first gap is reported. For example, an object holding
        // just id and titles fails on flags, not on authors.
        if (flags == null) throw AdapterUtils.missingFieldException(reader, "flags")
        if (titles == null) throw AdapterUtils.missingFieldException(reader, "titles")
        if (authors == null) throw AdapterUtils.missingFieldException(reader, "authors")
        // After the checks, Kotlin smart-casts the required locals to non-null, which is why they
        // can be passed directly.
        return CollectionItemStoryFragment(id, link, flags, license, titles, date, authors)
    }

    /**
     * Writes all seven names in FIELD_NAMES order, including null link, license and date.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemStoryFragment) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("link")
        CollectionItemStoryFragmentLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)
        writer.name("flags")
        // list() writes a JSON array, with each flag as an object. An empty list gives an empty
        // array.
        CollectionItemStoryFragmentFlagAdapter.obj().list().toJson(writer, customScalarAdapters, value.flags)
        writer.name("license")
        CollectionItemStoryFragmentLicenseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.license)
        writer.name("titles")
        CollectionItemStoryFragmentTitleAdapter.obj().list().toJson(writer, customScalarAdapters, value.titles)
        writer.name("date")
        CollectionItemStoryFragmentDateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.date)
        writer.name("authors")
        CollectionItemStoryFragmentAuthorAdapter.obj().list().toJson(writer, customScalarAdapters, value.authors)
    }
}
