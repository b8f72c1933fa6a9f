/*
 * Converts ListItemFragment between JSON and objects for Apollo. fromJson collects known fields
 * into locals by their position in RESPONSE_NAMES, rewinds, lets ListItemStoryFragmentAdapter read
 * the same object, then checks that required fields were found before building the result. toJson
 * writes the fields in the same order and then hands the writer to ListItemStoryFragmentAdapter,
 * so both fill one JSON object.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

/**
 * Decodes and encodes ListItemFragment. ListItemStoryFragmentAdapter reads and writes the same JSON object for
 * listItemStoryFragment.
 */
object ListItemFragmentAdapter : Adapter<ListItemFragment> {
    /**
     * Each name's position is the index selectName returns and the when branches rely on;
     * reordering or inserting a name without changing those branches would put values in the wrong
     * variables.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "title", "mainPublicationPoint", "link", "kind", "flags", "license", "titles", "authors", "date", "image", )
    /**
     * Every local starts as null so that, after reading, null means the field never appeared;
     * fields read through nullable() can also be null from an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment {
        var typename: kotlin.String? = null
        var id: kotlin.Any? = null
        var title: kotlin.String? = null
        var mainPublicationPoint: ListItemFragment.MainPublicationPoint? = null
        var link: ListItemFragment.Link? = null
        var kind: ListItemFragment.Kind? = null
        var flags: List<ListItemFragment.Flag>? = null
        var license: ListItemFragment.License? = null
        var titles: List<ListItemFragment.Title>? = null
        var authors: List<ListItemFragment.Author>? = null
        var date: ListItemFragment.Date? = null
        var image: ListItemFragment.Image? = null
        var listItem: ListItemStoryFragment? = null
        while (true) {
            // A matched name yields its index, for example "title" gives 2 and fills title; any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> mainPublicationPoint = ListItemFragmentMainPublicationPointAdapter.obj().fromJson(reader, customScalarAdapters)
                // link uses nullable(), so it may stay null and is not checked below; kind,
                // license, date and image work the same way.
                4 -> link = ListItemFragmentLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> kind = ListItemFragmentKindAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // flags has no nullable() wrapper and is checked after the loop; if the key never
                // appears it stays null and missingField names "flags".
                6 -> flags =
                        ListItemFragmentFlagAdapter.obj().list().fromJson(reader, customScalarAdapters)
                7 -> license = ListItemFragmentLicenseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> titles =
                        ListItemFragmentTitleAdapter.obj().list().fromJson(reader, customScalarAdapters)
                9 -> authors =
                        ListItemFragmentAuthorAdapter.obj().list().fromJson(reader, customScalarAdapters)
                10 -> date = ListItemFragmentDateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                11 -> image = ListItemFragmentImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This returns to the start of the object so ListItemStoryFragmentAdapter reads its fields from the
        // same object. Without it, that read would begin where the loop stopped.
        reader.rewind()
        // The nested fragment is read before the required-field checks, so an exception from
        // ListItemStoryFragmentAdapter is thrown ahead of any missing-field error here.
        listItem = ListItemStoryFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Only fields read without nullable() are checked, and the order decides which is reported
        // when several are absent: with both id and title absent the error names id.
        if (typename == null) throw missingField(reader, "__typename")
        if (id == null) throw missingField(reader, "id")
        if (title == null) throw missingField(reader, "title")
        if (mainPublicationPoint == null) throw missingField(reader, "mainPublicationPoint")
        if (flags == null) throw missingField(reader, "flags")
        if (titles == null) throw missingField(reader, "titles")
        if (authors == null) throw missingField(reader, "authors")
        // The checked locals are smart-cast to non-null here, while the optional ones pass through
        // as null when absent.
        return ListItemFragment(
                __typename = typename,
                id = id,
                title = title,
                mainPublicationPoint = mainPublicationPoint,
                link = link,
                kind = kind,
                flags = flags,
                license = license,
                titles = titles,
                authors = authors,
                date = date,
                image = image,
            listItemStoryFragment = listItem
        )
    }

    /**
     * Writes only names and values with no beginObject or endObject, so the caller must open and
     * close the object around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("mainPublicationPoint")
        ListItemFragmentMainPublicationPointAdapter.obj().toJson(writer, customScalarAdapters, value.mainPublicationPoint)

        writer.name("link")
        ListItemFragmentLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)

        writer.name("kind")
        ListItemFragmentKindAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.kind)

        writer.name("flags")
        ListItemFragmentFlagAdapter.obj().list().toJson(writer, customScalarAdapters, value.flags)

        writer.name("license")
        ListItemFragmentLicenseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.license)

        writer.name("titles")
        ListItemFragmentTitleAdapter.obj().list().toJson(writer, customScalarAdapters, value.titles)

        writer.name("authors")
        ListItemFragmentAuthorAdapter.obj().list().toJson(writer, customScalarAdapters, value.authors)

        writer.name("date")
        ListItemFragmentDateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.date)

        writer.name("image")
        ListItemFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)

        // The story fragment writes its own fields into this same object after image, mirroring
        // the rewind and second read in fromJson.
        ListItemStoryFragmentAdapter.toJson(writer, customScalarAdapters, value.listItemStoryFragment)
    }
}
