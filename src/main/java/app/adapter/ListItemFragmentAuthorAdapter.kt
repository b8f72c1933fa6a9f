/*
 * Reads the object under the author key into ListItemFragment.Author, and that key is required.
 * The nested value goes to ListItemFragmentAuthor1Adapter through obj(true), because that adapter
 * rewinds its reader to parse the object a second time; writes use the same wrapper.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ListItemFragmentAuthorAdapter : Adapter<ListItemFragment.Author> {
    
    private val RESPONSE_NAMES: List<String> = listOf(
        "author",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Author {
        var author: ListItemFragment.Author1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested author object before ListItemFragmentAuthor1Adapter parses it.
                0 -> author = ListItemFragmentAuthor1Adapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing author key leaves author null, and the elvis then throws missingField naming
        // author.
        return ListItemFragment.Author(
            author = author ?: throw missingField(reader, "author")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.Author) {
        writer.name("author")
        // author is non-null, so no nullable wrapper is needed on the write path either.
        ListItemFragmentAuthor1Adapter.obj(true).toJson(writer, customScalarAdapters, value.author)
    }
}
