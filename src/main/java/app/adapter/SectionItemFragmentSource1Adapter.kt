/*
 * Converts an object holding one nested source object into SectionItemFragment.Source1 and back.
 * Both directions pass the inner object to SectionItemFragmentSource2Adapter wrapped by obj(),
 * which opens and closes its braces. Source2's own required fields, id and name, are therefore
 * checked in that adapter, not here.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

/**
 * Holds one required nested "source" object. It is read through _obj without _nullable. A missing
 * key throws the result of AdapterUtils.missingField once the loop ends.
 */
object SectionItemFragmentSource1Adapter: Adapter<SectionItemFragment.Source1> {
  private val RESPONSE_NAMES = listOf(
    "source"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionItemFragment.Source1 {
    var source: SectionItemFragment.Source2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated source key replaces the earlier value, and any other selectName result ends
        // the loop.
        0 -> source = SectionItemFragmentSource2Adapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SectionItemFragment.Source1(
      source = source ?: throw missingField(reader, "source")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionItemFragment.Source1
  ) {
    writer.name("source")
    SectionItemFragmentSource2Adapter.obj().toJson(writer, customScalarAdapters, value.source)
  }
}
