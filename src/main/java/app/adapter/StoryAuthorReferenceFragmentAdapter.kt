/*
 * Decodes and encodes StoryAuthorReferenceFragment, which pairs a __typename string with a nested
 * author object. The author goes to StoryAuthorReferenceFragmentAuthorAdapter through obj(true).
 * That adapter rewinds the reader to parse the same object twice, so it needs the buffering
 * obj(true) gives. Both fields are required, so a response lacking either one throws after all its
 * keys are read.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException
import app.graphql.adapter.AdapterUtils

object StoryAuthorReferenceFragmentAdapter : Adapter<StoryAuthorReferenceFragment> {
    /**
     * The index order matters: a selectName result of 0 selects __typename and 1 selects author in
     * the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "author"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            StoryAuthorReferenceFragment {
        var typename: String? = null
        var author: StoryAuthorReferenceFragment.Author? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole author object before StoryAuthorReferenceFragmentAuthorAdapter reads
                // it. author has no nullable() wrapper, so only an object is expected.
                1 -> author = StoryAuthorReferenceFragmentAuthorAdapter.obj(true)
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run only after the loop, so the keys may arrive in any order. __typename is
        // checked first, so it is the field reported when both are absent.
        return StoryAuthorReferenceFragment(
                __typename = typename ?: throw AdapterUtils.missingFieldException(reader,
                        "__typename"),
                author = author ?: throw AdapterUtils.missingFieldException(reader, "author")
        )
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoryAuthorReferenceFragment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("author")
        // The author is written through obj(true), as in fromJson, so its __typename and fragment
        // fields land inside one object under the author key.
        StoryAuthorReferenceFragmentAuthorAdapter.obj(true).toJson(writer, customScalarAdapters,
                value.author)
    }
}
