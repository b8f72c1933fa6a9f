package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * Only url, titles, sources, authors, topics and teasers are required. Every other field may be
 * absent or null and then stays null.
 */
object ArticleAdapter3 : Adapter<SectionItemFragment> {
  /**
   * A name's position here is the index selectName returns, and the when branches depend on it.
   * Inserting or reordering names without renumbering the branches puts values into the wrong
   * fields.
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
    var id: Any? = null
    var title: String? = null
    var url: Any? = null
    var externalUrl: Any? = null
    var lead: String? = null
    var role: SectionItemFragment.Role? = null
    var flags: List<Any?>? = null
    var license: SectionItemFragment.License? = null
    var prefix: String? = null
    var titles: List<Any?>? = null
    var sources: List<Any?>? = null
    var authors: List<Any?>? = null
    var topics: List<Any?>? = null
    var teasers: List<Any?>? = null
    var modificationTime: Any? = null
    var creationTime: Any? = null
    var image: SectionItemFragment.CroppedImage? = null

    // Loops until selectName returns an index outside 0..16. A key seen twice overwrites the
    // earlier value, so the last one wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.m.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.i.fromJson(reader, customScalarAdapters)
        2 -> url = Adapters.g.fromJson(reader, customScalarAdapters)
        3 -> externalUrl = Adapters.m.fromJson(reader, customScalarAdapters)
        4 -> lead = Adapters.i.fromJson(reader, customScalarAdapters)
        5 -> role = Adapters._nullable(Adapters._obj(ResultCodeAdapter)).fromJson(reader, customScalarAdapters)
        6 -> flags = Adapters._nullable(Adapters._list(Adapters._obj(CodeAdapter))).fromJson(reader, customScalarAdapters)
        7 -> license = Adapters._nullable(Adapters._obj(IdNameAdapter3)).fromJson(reader, customScalarAdapters)
        8 -> prefix = Adapters.i.fromJson(reader, customScalarAdapters)
        // Lists 9 to 13 are not wrapped in _nullable, matching the missingField checks below;
        // flags is the only list wrapped in _nullable.
        9 -> titles = Adapters._list(Adapters._obj(IdentifiedTextAdapter)).fromJson(reader, customScalarAdapters)
        10 -> sources = Adapters._list(Adapters._obj(NamedImageAdapter3)).fromJson(reader, customScalarAdapters)
        11 -> authors = Adapters._list(Adapters._obj(EntityFragmentAdapter)).fromJson(reader, customScalarAdapters)
        12 -> topics = Adapters._list(Adapters._obj(LinkAdapter2)).fromJson(reader, customScalarAdapters)
        13 -> teasers = Adapters._list(Adapters._obj(TitledTextAdapter)).fromJson(reader, customScalarAdapters)
        14 -> modificationTime = Adapters.m.fromJson(reader, customScalarAdapters)
        15 -> creationTime = Adapters.m.fromJson(reader, customScalarAdapters)
        16 -> image = Adapters._nullable(Adapters._obj(CaptionedImageAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Required fields are checked only after the whole object is read. When several are missing,
    // the first in this argument order is the one thrown, so url is reported before titles.
    return SectionItemFragment(
      id = id,
      title = title,
      url = url ?: throw AdapterUtils.missingField(reader, "url"),
      externalUrl = externalUrl,
      lead = lead,
      role = role,
      flags = flags,
      license = license,
      prefix = prefix,
      titles = titles ?: throw AdapterUtils.missingField(reader, "titles"),
      sources = sources ?: throw AdapterUtils.missingField(reader, "sources"),
      authors = authors ?: throw AdapterUtils.missingField(reader, "authors"),
      topics = topics ?: throw AdapterUtils.missingField(reader, "topics"),
      teasers = teasers ?: throw AdapterUtils.missingField(reader, "teasers"),
      modificationTime = modificationTime,
      creationTime = creationTime,
      image = image
    )
  }

  /**
   * Writes every field in RESPONSE_NAMES order, nulls included. Only name/value pairs are written
   * here; no beginObject or endObject call is made.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionItemFragment
  ) {
    writer.name("id")
    Adapters.m.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.i.toJson(writer, customScalarAdapters, value.title)
    writer.name("url")
    Adapters.g.toJson(writer, customScalarAdapters, value.url)
    writer.name("externalUrl")
    Adapters.m.toJson(writer, customScalarAdapters, value.externalUrl)
    writer.name("lead")
    Adapters.i.toJson(writer, customScalarAdapters, value.lead)
    writer.name("role")
    Adapters._nullable(Adapters._obj(ResultCodeAdapter)).toJson(writer, customScalarAdapters, value.role)
    writer.name("flags")
    Adapters._nullable(Adapters._list(Adapters._obj(CodeAdapter))).toJson(writer, customScalarAdapters, value.flags)
    writer.name("license")
    Adapters._nullable(Adapters._obj(IdNameAdapter3)).toJson(writer, customScalarAdapters, value.license)
    writer.name("prefix")
    Adapters.i.toJson(writer, customScalarAdapters, value.prefix)
    writer.name("titles")
    Adapters._list(Adapters._obj(IdentifiedTextAdapter)).toJson(writer, customScalarAdapters, value.titles)
    writer.name("sources")
    Adapters._list(Adapters._obj(NamedImageAdapter3)).toJson(writer, customScalarAdapters, value.sources)
    writer.name("authors")
    Adapters._list(Adapters._obj(EntityFragmentAdapter)).toJson(writer, customScalarAdapters, value.authors)
    writer.name("topics")
    Adapters._list(Adapters._obj(LinkAdapter2)).toJson(writer, customScalarAdapters, value.topics)
    writer.name("teasers")
    Adapters._list(Adapters._obj(TitledTextAdapter)).toJson(writer, customScalarAdapters, value.teasers)
    writer.name("modificationTime")
    Adapters.m.toJson(writer, customScalarAdapters, value.modificationTime)
    writer.name("creationTime")
    Adapters.m.toJson(writer, customScalarAdapters, value.creationTime)
    writer.name("image")
    Adapters._nullable(Adapters._obj(CaptionedImageAdapter)).toJson(writer, customScalarAdapters, value.image)
  }
}
