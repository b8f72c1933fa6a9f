package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * Holds one required nested "source" object. It is read through _obj without _nullable. A missing
 * key throws the result of AdapterUtils.missingField once the loop ends.
 */
object SourceAdapter4: Adapter<SectionItemFragment.SourceRef> {
  private val RESPONSE_NAMES = listOf(
    "source"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionItemFragment.SourceRef {
    var source: SectionItemFragment.SourceDetail? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> source = Adapters._obj(NamedImageAdapter2).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SectionItemFragment.SourceRef(
      source = source ?: throw AdapterUtils.missingField(reader, "source")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionItemFragment.SourceRef
  ) {
    writer.name("source")
    Adapters._obj(NamedImageAdapter2).toJson(writer, customScalarAdapters, value.source)
  }
}
