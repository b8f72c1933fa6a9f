/*
 * Converts CollectionItemStoryFragment.Link to and from an object with a single required url.
 * Unlike the nullable url in the PublicationPoint adapters, this one fails with the AdapterUtils
 * missing-field exception when url is absent. A Link built here therefore always has a non-null
 * url.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object CollectionItemStoryFragmentLinkAdapter: Adapter<CollectionItemStoryFragment.Link> {
  private val fieldNames = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemStoryFragment.Link {
    var _url: Any? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> _url = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A repeated url key keeps the last value read.
    return CollectionItemStoryFragment.Link(
        url = _url ?: throw AdapterUtils.missingFieldException(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemStoryFragment.Link
  ) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
