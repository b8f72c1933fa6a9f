package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.a_2
import b0.b_2
import b0.p_2
import com.apollographql.apollo.api.json.JsonReader
import f0.d

/**
 * FIELD_NAMES indices 0..6 select the branches in fromJson, so keep both in the same order.
 */
object ItemAdapter : a_2<CollectionItemStoryFragment> {
    private val FIELD_NAMES = listOf("id", "link", "flags", "license", "titles", "date", "authors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: p_2): CollectionItemStoryFragment {
        var id: Any? = null
        var link: CollectionItemStoryFragment.Link? = null
        var flags: List<Flag>? = null
        var license: CollectionItemStoryFragment.License? = null
        var titles: List<ExtraTitle>? = null
        var date: CollectionItemStoryFragment.DateInfo? = null
        var authors: List<AuthorFragment>? = null
        while (true) {
            // If a name repeats, the later value overwrites the earlier one. Any index outside
            // 0..6 ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = b_2.g.fromJson(reader, customScalarAdapters)
                1 -> link = b_2._nullable(b_2._obj(UrlWrapperAdapter))
                    .fromJson(reader, customScalarAdapters)
                2 -> flags = b_2._list_2(b_2._obj(CodeAdapter4)).fromJson(reader, customScalarAdapters)
                3 -> license = b_2._nullable(b_2._obj(NamedLinkAdapter))
                    .fromJson(reader, customScalarAdapters)
                4 -> titles =
                    b_2._list_2(b_2._obj(ItemTextAdapter)).fromJson(reader, customScalarAdapters)
                5 -> date = b_2._nullable(b_2._obj(TimestampsAdapter2))
                    .fromJson(reader, customScalarAdapters)
                6 -> authors = b_2._list_2(b_2._obj(AuthorAdapter2))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, flags, titles and authors are required, while link, license and date stay null when
        // absent. Empty lists pass these checks.
        if (id == null) throw AdapterUtils.missingFieldException(reader, "id")
        if (flags == null) throw AdapterUtils.missingFieldException(reader, "flags")
        if (titles == null) throw AdapterUtils.missingFieldException(reader, "titles")
        if (authors == null) throw AdapterUtils.missingFieldException(reader, "authors")
        return CollectionItemStoryFragment(id, link, flags, license, titles, date, authors)
    }

    /**
     * Writes all seven names in FIELD_NAMES order, including null link, license and date.
     */
    override fun toJson(writer: d, customScalarAdapters: p_2, value: CollectionItemStoryFragment) {
        writer.name("id")
        b_2.g.toJson(writer, customScalarAdapters, value.id)
        writer.name("link")
        b_2._nullable(b_2._obj(UrlWrapperAdapter)).toJson(writer, customScalarAdapters, value.link)
        writer.name("flags")
        b_2._list_2(b_2._obj(CodeAdapter4)).toJson(writer, customScalarAdapters, value.flags)
        writer.name("license")
        b_2._nullable(b_2._obj(NamedLinkAdapter)).toJson(writer, customScalarAdapters, value.license)
        writer.name("titles")
        b_2._list_2(b_2._obj(ItemTextAdapter)).toJson(writer, customScalarAdapters, value.titles)
        writer.name("date")
        b_2._nullable(b_2._obj(TimestampsAdapter2)).toJson(writer, customScalarAdapters, value.date)
        writer.name("authors")
        b_2._list_2(b_2._obj(AuthorAdapter2)).toJson(writer, customScalarAdapters, value.authors)
    }
}
