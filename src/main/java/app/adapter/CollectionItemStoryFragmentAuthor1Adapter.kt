package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Holds the __typename plus the fields that AuthorFragmentAdapter reads from the same JSON object.
 */
object CollectionItemStoryFragmentAuthor1Adapter : Adapter<CollectionItemStoryFragment.Author1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemStoryFragment.Author1 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment's fields are read again from the start of the same object
        reader.rewind()
        // Rewind works because CollectionItemStoryFragmentAuthorAdapter wraps this adapter with obj(true), which buffers the
        // object first.
        val authorFragment = AuthorFragmentAdapter.fromJson(reader, customScalarAdapters)

        return CollectionItemStoryFragment.Author1(
            __typename = typename ?: missingField(reader, "__typename"),
            authorFragment = authorFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemStoryFragment.Author1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written flat into the same object after "__typename", matching what
        // fromJson expects.
        AuthorFragmentAdapter.toJson(writer, customScalarAdapters, value.authorFragment)
    }
}
