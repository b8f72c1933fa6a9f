/*
 * Reads and writes SectionItemFragment as JSON for the Apollo runtime. fromJson gathers fields by
 * name into locals inside an object the caller has already opened, then builds the fragment, and
 * toJson writes every field back in RESPONSE_NAMES order. Nested types go through their own
 * adapters wrapped in obj(). Nullability differs per field and is set only by the order of the
 * list() and nullable() wrappers, so changing a wrapper changes which JSON values are accepted.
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
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.missingField

object SectionItemFragmentAdapter : Adapter<SectionItemFragment> {
  /**
   * Seventeen names, indexed 0 to 16. Each index must match its branch in fromJson; for example
   * "flags" is 6 and "image" is 16.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "title",
    "url",
    "externalUrl",
    "lead",
    "role",
    "flags",
    "license",
    "prefix",
    "titles",
    "sources",
    "authors",
    "topics",
    "teasers",
    "modificationTime",
    "creationTime",
    "image"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionItemFragment {
    // All locals start null. A field absent from the JSON leaves its local null, which is accepted
    // for optional fields and makes missingField fire below for required ones.
    var id: Any? = null
    var title: String? = null
    var url: Any? = null
    var externalUrl: Any? = null
    var lead: String? = null
    var role: SectionItemFragment.Role? = null
    var flags: List<SectionItemFragment.Flag>? = null
    var license: SectionItemFragment.License? = null
    var prefix: String? = null
    var titles: List<SectionItemFragment.Title>? = null
    var sources: List<SectionItemFragment.Source>? = null
    var authors: List<SectionItemFragment.Author>? = null
    var topics: List<SectionItemFragment.Topic>? = null
    var teasers: List<SectionItemFragment.Teaser>? = null
    var modificationTime: Any? = null
    var creationTime: Any? = null
    var image: SectionItemFragment.Image2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id, modificationTime and creationTime are kept as untyped values through
        // NullableAnyAdapter, so their contents are not parsed or checked here.
        0 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // url alone among the scalars uses the non-null AnyAdapter, in line with its required
        // check at construction.
        2 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> externalUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> lead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> role = SectionItemFragmentRoleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // For flags, nullable() sits outside list(): the whole list may be JSON null, but its
        // entries may not.
        6 -> flags = SectionItemFragmentFlagAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        7 -> license = SectionItemFragmentLicenseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // titles, sources, authors, topics and teasers have no nullable() at all, so neither the
        // list nor any entry may be null.
        9 -> titles = SectionItemFragmentTitleAdapter.obj().list().fromJson(reader, customScalarAdapters)
        10 -> sources = SectionItemFragmentSourceAdapter.obj().list().fromJson(reader, customScalarAdapters)
        11 -> authors = SectionItemFragmentAuthorAdapter.obj().list().fromJson(reader, customScalarAdapters)
        12 -> topics = SectionItemFragmentTopicAdapter.obj().list().fromJson(reader, customScalarAdapters)
        13 -> teasers = SectionItemFragmentTeaserAdapter.obj().list().fromJson(reader, customScalarAdapters)
        14 -> modificationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        15 -> creationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        16 -> image = SectionItemFragmentImage2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Six fields are required: url and the five lists. If any was never seen, missingField builds
    // an exception that is thrown after the object has been read, so no partial fragment is
    // returned.
    return SectionItemFragment(
      id = id,
      title = title,
      url = url ?: throw missingField(reader, "url"),
      externalUrl = externalUrl,
      lead = lead,
      role = role,
      flags = flags,
      license = license,
      prefix = prefix,
      titles = titles ?: throw missingField(reader, "titles"),
      sources = sources ?: throw missingField(reader, "sources"),
      authors = authors ?: throw missingField(reader, "authors"),
      topics = topics ?: throw missingField(reader, "topics"),
      teasers = teasers ?: throw missingField(reader, "teasers"),
      modificationTime = modificationTime,
      creationTime = creationTime,
      image = image
    )
  }

  /**
   * Emits all seventeen keys in list order and writes JSON null for null optional values. The
   * required fields go through the same non-nullable adapters used when reading.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionItemFragment
  ) {
    writer.name("id")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("externalUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.externalUrl)
    writer.name("lead")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead)
    writer.name("role")
    SectionItemFragmentRoleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.role)
    writer.name("flags")
    // Uses the same wrapper order as reading, so a null flags list is written as JSON null.
    SectionItemFragmentFlagAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.flags)
    writer.name("license")
    SectionItemFragmentLicenseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.license)
    writer.name("prefix")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
    writer.name("titles")
    SectionItemFragmentTitleAdapter.obj().list().toJson(writer, customScalarAdapters, value.titles)
    writer.name("sources")
    SectionItemFragmentSourceAdapter.obj().list().toJson(writer, customScalarAdapters, value.sources)
    writer.name("authors")
    SectionItemFragmentAuthorAdapter.obj().list().toJson(writer, customScalarAdapters, value.authors)
    writer.name("topics")
    SectionItemFragmentTopicAdapter.obj().list().toJson(writer, customScalarAdapters, value.topics)
    writer.name("teasers")
    SectionItemFragmentTeaserAdapter.obj().list().toJson(writer, customScalarAdapters, value.teasers)
    writer.name("modificationTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.modificationTime)
    writer.name("creationTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.creationTime)
    writer.name("image")
    SectionItemFragmentImage2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
