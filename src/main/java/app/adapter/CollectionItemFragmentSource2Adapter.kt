/*
 * Decodes CollectionItemFragment.Source2, whose single required source key holds a nested object
 * delegated to CollectionItemFragmentSource3Adapter. fromJson collects the key, then fails if it
 * never showed up. toJson mirrors this by writing the key and handing the value to the same nested
 * adapter.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public object CollectionItemFragmentSource2Adapter : Adapter<CollectionItemFragment.Source2> {
  private val RESPONSE_NAMES: List<String> = listOf("source")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.Source2 {
    var _source: CollectionItemFragment.Source3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() lets the Source3 adapter consume the nested object's braces. Unlike
        // CollectionItemFragmentSourceAdapter, no nullable() wrapper is applied here.
        0 -> _source = CollectionItemFragmentSource3Adapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent source throws the AdapterUtils missing-field exception instead of building a
    // Source2 with a null.
    return CollectionItemFragment.Source2(
      source = _source ?: throw AdapterUtils.missingFieldException(reader, "source")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionItemFragment.Source2,
  ) {
    writer.name("source")
    CollectionItemFragmentSource3Adapter.obj().toJson(writer, customScalarAdapters, value.source)
  }
}
