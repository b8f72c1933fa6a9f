/*
 * Converts the wrapper object holding a collection item's author to CollectionItemFragment.Author
 * and back. Its single optional key, author, is an object that
 * CollectionItemFragmentAuthor1Adapter reads and writes. A missing author key and a JSON null both
 * leave author null, and a null author is written back as an explicit null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object CollectionItemFragmentAuthorAdapter: Adapter<CollectionItemFragment.Author> {
  private val fieldNames = listOf("author")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.Author {
    var _author: CollectionItemFragment.Author1? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        // A required-field error for the author's id or name propagates out of this call.
        0 -> _author = CollectionItemFragmentAuthor1Adapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CollectionItemFragment.Author(
        author = _author 

    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemFragment.Author
  ) {
    writer.name("author")
    CollectionItemFragmentAuthor1Adapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.author)
  }
}
