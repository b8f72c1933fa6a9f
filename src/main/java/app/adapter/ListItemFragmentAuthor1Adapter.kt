/*
 * Decodes ListItemFragment.Author1 by reading one object twice. A first pass picks out __typename;
 * then the reader is rewound and AuthorFragmentAdapter parses the same object into authorFragment.
 * Rewinding needs a reader that can go back, which ListItemFragmentAuthorAdapter provides by
 * wrapping this adapter with obj(true). On write, __typename and the fragment's output land in one
 * object.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ListItemFragmentAuthor1Adapter : Adapter<ListItemFragment.Author1> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Author1 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again, starting over after the typename
        reader.rewind()

        // AuthorFragmentAdapter reads its fields from this same object, not from a nested key.
        val article = AuthorFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The typename check comes after the fragment parse, so a missing __typename is reported
        // only if AuthorFragmentAdapter succeeds.
        return ListItemFragment.Author1(
            __typename = typename ?: throw AdapterUtils.missingFieldException(reader, "__typename"),
            authorFragment = article,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.Author1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AuthorFragmentAdapter.toJson(writer, customScalarAdapters, value.authorFragment)
    }
}
