/*
 * Decodes StoryFragment.Author by scanning the object for __typename, rewinding, and passing the
 * whole object to StoryAuthorReferenceFragmentAdapter. One JSON object thus fills both the
 * typename and the nested fragment. Encoding writes __typename and then the fragment's fields into
 * that same object.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoryFragmentAuthorAdapter: Adapter<StoryFragment.Author> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Author {
        var typename: String? = null
        // The loop runs while selectName returns 0, the index of __typename. Any other result,
        // including the end of the object, stops it.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val storyAuthorReferenceFragment = StoryAuthorReferenceFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the fragment was parsed, so an error in the fragment is
        // thrown first.
        return StoryFragment.Author(
            typename ?: throw AdapterUtils.missingFieldException(reader, "__typename"),
            storyAuthorReferenceFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Author) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename in the current object, with no nested key.
        StoryAuthorReferenceFragmentAdapter.toJson(writer, customScalarAdapters, value.storyAuthorReferenceFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
