/*
 * Reads CollectionItemStoryFragment.Author, whose required author key holds an object decoded by
 * CollectionItemStoryFragmentAuthor1Adapter. The buffered obj(true) wrapper is used in both
 * directions. A missing author ends decoding with Apollo's missingField error rather than leaving
 * a null field.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CollectionItemStoryFragmentAuthorAdapter : Adapter<CollectionItemStoryFragment.Author> {
    private val RESPONSE_NAMES = listOf("author")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemStoryFragment.Author {
        var author: CollectionItemStoryFragment.Author1? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole author object so CollectionItemStoryFragmentAuthor1Adapter can rewind
                // and read it again for AuthorFragmentAdapter.
                0 -> author = CollectionItemStoryFragmentAuthor1Adapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so the Author constructor is reached only with a non-null author.
        return CollectionItemStoryFragment.Author(
            author = author ?: missingField(reader, "author"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemStoryFragment.Author) {
        writer.name("author")
        // The same obj(true) wrapper is used on output, so the author's __typename and fragment
        // fields are written inside its own braces.
        CollectionItemStoryFragmentAuthor1Adapter.obj(true).toJson(writer, customScalarAdapters, value.author)
    }
}
