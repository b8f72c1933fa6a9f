/*
 * Converts one article record between Apollo's streaming JSON reader and writer and a
 * StoryFragment value. fromJson stores each key's value in a local variable as keys arrive in any
 * order, then builds StoryFragment when the loop ends and fails on required keys it never saw.
 * toJson writes the same seventeen fields in a fixed order and hands each nested object or list to
 * its own StoryFragment adapter, wrapped with obj, list and nullable. Both directions share
 * RESPONSE_NAMES, and both expect the caller to have positioned the reader or writer inside the
 * object.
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
import app.graphql.adapter.AdapterUtils

/**
 * Reads an article object one key at a time. The enclosing braces are opened and closed by the
 * caller.
 */
object StoryFragmentAdapter : Adapter<StoryFragment> {
    /**
     * The method returns once the reader stops yielding a matched key, and it leaves the object
     * open for the caller. The wrappers used for each field must match the ones used for that
     * field in toJson, so that a written value reads back the same way.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment {
        // Each local starts as null so that a field never seen can be told apart from one that was
        // seen. Fields read through nullable() can also end up null after an explicit JSON null,
        // and both cases give the same result.
        var __typename: String? = null
        var flags: List<StoryFragment.Flag>? = null
        var link: StoryFragment.Link? = null
        var mainPublicationPoint: StoryFragment.MainPublicationPoint? = null
        var title: String? = null
        var titles: List<StoryFragment.Title>? = null
        var date: StoryFragment.Date? = null
        var kind: StoryFragment.Kind? = null
        var stories: List<StoryFragment.Story>? = null
        var topics: List<StoryFragment.Topic>? = null
        // id is typed Any? because AnyAdapter returns whatever kind of value the JSON held, such
        // as a string or a number.
        var id: Any? = null
        var authors: List<StoryFragment.Author>? = null
        var content: List<StoryFragment.Content>? = null
        var extensions: List<StoryFragment.Extension>? = null
        var license: StoryFragment.License? = null
        var image: StoryFragment.Image? = null
        var sources: List<StoryFragment.Source>? = null
        // For example, with {"title":"A","id":7} the reader yields 4 and then 10, so title and id
        // are set. The next call matches nothing and the loop stops. The constructor below then
        // throws first for __typename, because arguments are evaluated in order.
        while (true) {
            // selectName returns the key's position in RESPONSE_NAMES, so case numbers 0 to 16
            // must follow that list's order. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // __typename goes through the plain StringAdapter, so it must be a JSON string.
                // Its value is stored as read and is not compared with any expected type name
                // here.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each element before its adapter parses it. This holds the
                // whole element in memory.
                1 -> flags = StoryFragmentFlagAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // nullable() maps a JSON null to Kotlin null instead of passing it to the inner
                // adapter. Otherwise obj() opens and closes the nested object's braces around the
                // link adapter.
                2 -> link = StoryFragmentLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // There is no nullable() here, so a JSON null for mainPublicationPoint is not
                // mapped to Kotlin null.
                3 -> mainPublicationPoint = StoryFragmentMainPublicationPointAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and applies the element adapter to each entry. An
                // empty array gives an empty list, which counts as present and passes the required
                // check.
                5 -> titles = StoryFragmentTitleAdapter.obj().list().fromJson(reader, customScalarAdapters)
                6 -> date = StoryFragmentDateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> kind = StoryFragmentKindAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> stories = StoryFragmentStoryAdapter.obj().list().fromJson(reader, customScalarAdapters)
                9 -> topics = StoryFragmentTopicAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // id goes through AnyAdapter, so any JSON value is kept as read. It is still
                // required below.
                10 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                // authors, content and extensions use the buffering form, as flags does. toJson
                // uses the same form for all four of these fields.
                11 -> authors = StoryFragmentAuthorAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                12 -> content = StoryFragmentContentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                13 -> extensions = StoryFragmentExtensionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                14 -> license = StoryFragmentLicenseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                15 -> image = StoryFragmentImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                16 -> sources = StoryFragmentSourceAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> {
                    // Leaving the loop is the only way to reach the required-field checks. No
                    // endObject call is made here.
                    break
                }
            }
        }
        // An absent required key throws with its field name. Only link, date, kind, license and
        // image may be missing, and they end up null. A repeated key keeps its last value.
        return StoryFragment(
                    __typename = __typename ?: throw AdapterUtils.missingFieldException(reader, "__typename"),
                    flags = flags ?: throw AdapterUtils.missingFieldException(reader, "flags"),
                    link = link,
                    mainPublicationPoint = mainPublicationPoint ?: throw AdapterUtils.missingFieldException(reader, "mainPublicationPoint"),
                    title = title ?: throw AdapterUtils.missingFieldException(reader, "title"),
                    titles = titles ?: throw AdapterUtils.missingFieldException(reader, "titles"),
                    date = date,
                    kind = kind,
                    stories = stories ?: throw AdapterUtils.missingFieldException(reader, "stories"),
                    topics = topics ?: throw AdapterUtils.missingFieldException(reader, "topics"),
                    id = id ?: throw AdapterUtils.missingFieldException(reader, "id"),
                    authors = authors ?: throw AdapterUtils.missingFieldException(reader, "authors"),
                    content = content ?: throw AdapterUtils.missingFieldException(reader, "content"),
                    extensions = extensions ?: throw AdapterUtils.missingFieldException(reader, "extensions"),
                    license = license,
                    image = image,
                    sources = sources ?: throw AdapterUtils.missingFieldException(reader, "sources")
                )
    }

    /**
     * Writes all seventeen keys in RESPONSE_NAMES order. Null is written explicitly for absent
     * optional fields, so the output key order never depends on the input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment) {
        // There are no beginObject or endObject calls here, because the caller wraps the object,
        // as it does for fromJson. Key names are literal strings, so renaming a key means changing
        // it both here and in RESPONSE_NAMES.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("flags")
        // The wrappers mirror fromJson field by field. flags is the first of four lists written
        // through obj(true).
        StoryFragmentFlagAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.flags)
        writer.name("link")
        // When link is null, nullable() writes a JSON null under the "link" name, so the key is
        // always present in the output.
        StoryFragmentLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)
        writer.name("mainPublicationPoint")
        StoryFragmentMainPublicationPointAdapter.obj().toJson(writer, customScalarAdapters, value.mainPublicationPoint)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("titles")
        StoryFragmentTitleAdapter.obj().list().toJson(writer, customScalarAdapters, value.titles)
        writer.name("date")
        StoryFragmentDateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.date)
        writer.name("kind")
        StoryFragmentKindAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.kind)
        writer.name("stories")
        StoryFragmentStoryAdapter.obj().list().toJson(writer, customScalarAdapters, value.stories)
        writer.name("topics")
        StoryFragmentTopicAdapter.obj().list().toJson(writer, customScalarAdapters, value.topics)
        writer.name("id")
        // AnyAdapter writes id back as whatever kind of value it holds, so an id that was read as
        // a number is written as a number.
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("authors")
        StoryFragmentAuthorAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.authors)
        writer.name("content")
        StoryFragmentContentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.content)
        writer.name("extensions")
        StoryFragmentExtensionAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.extensions)
        writer.name("license")
        StoryFragmentLicenseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.license)
        writer.name("image")
        StoryFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("sources")
        // sources is written last, matching the end of RESPONSE_NAMES. A new StoryFragment field
        // needs a name written here, a branch in fromJson and an entry at the end of
        // RESPONSE_NAMES.
        StoryFragmentSourceAdapter.obj().list().toJson(writer, customScalarAdapters, value.sources)
    }

    /**
     * This order defines the indices matched in fromJson. Add new names at the end, or renumber
     * every branch.
     */
    private val RESPONSE_NAMES = listOf("__typename", "flags", "link", "mainPublicationPoint", "title", "titles", "date", "kind", "stories", "topics", "id", "authors", "content", "extensions", "license", "image", "sources")
}
