/*
 * Reads and writes the fields of the external-story fragment. CollectionItemFragmentContentAdapter
 * calls it after rewinding the reader when the content's type is ExternalContent. Its toJson adds
 * externalStoryId into an object that the caller has already opened.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads a CollectionItemExternalStoryFragment whose single field "externalStoryId" is required.
 */
object CollectionItemExternalStoryFragmentAdapter : Adapter<CollectionItemExternalStoryFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("externalStoryId")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemExternalStoryFragment {
    var _externalStoryId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _externalStoryId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The null check runs only after the whole object is read, so the key may appear anywhere in
    // it. Past this check, _externalStoryId is smart-cast to a non-null String.
    if (_externalStoryId == null) {
      throw AdapterUtils.missingFieldException(reader, "externalStoryId")
    }
    return CollectionItemExternalStoryFragment(
      externalStoryId = _externalStoryId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionItemExternalStoryFragment,
  ) {
    writer.name("externalStoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalStoryId)
  }
}
