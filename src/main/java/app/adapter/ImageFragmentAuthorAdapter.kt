/*
 * Unwraps a JSON object whose only selected key is author into ImageFragment.Author. The nested
 * object goes to ImageFragmentAuthor1Adapter through obj(), which reads the nested object's braces
 * around that adapter's field loop.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

internal object ImageFragmentAuthorAdapter: Adapter<ImageFragment.Author> {
  private val fieldNames = listOf("author")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFragment.Author {
    var _author: ImageFragment.Author1? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> _author = ImageFragmentAuthor1Adapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If the author key is missing, _author is still null here, so the elvis throws the
    // missing-field error naming author.
    return ImageFragment.Author(
        author = _author ?: throw AdapterUtils.missingFieldException(reader, "author")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageFragment.Author
  ) {
    writer.name("author")
    // Only the key is written here; obj() supplies the nested object's braces around
    // ImageFragmentAuthor1Adapter's fields.
    ImageFragmentAuthor1Adapter.obj().toJson(writer, customScalarAdapters, value.author)
  }
}
