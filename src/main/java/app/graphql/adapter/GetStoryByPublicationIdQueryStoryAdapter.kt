/*
 * Reads and writes the story object of the story-by-publication-id query as a __typename plus
 * StoryFragment fields from the same JSON object. The first pass keeps only __typename; the reader
 * is then rewound and StoryFragmentAdapter parses the object again. For that reason it must be
 * given the buffered reader that GetStoryByPublicationIdQueryDataAdapter creates with obj(true).
 */
package app.graphql.adapter

import app.adapter.StoryFragmentAdapter
import app.graphql.collection.GetStoryByPublicationIdQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetStoryByPublicationIdQueryStoryAdapter : Adapter<GetStoryByPublicationIdQuery.Story> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoryByPublicationIdQuery.Story {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The rewind lets StoryFragmentAdapter parse the whole object from its first field,
                    // including fields that were already skipped past.
                    reader.rewind()
                    val fragment = StoryFragmentAdapter.fromJson(reader, customScalarAdapters)
                    // The typename check happens after the fragment is parsed, so a fragment error
                    // is thrown before a missing-__typename error.
                    return GetStoryByPublicationIdQuery.Story(
                        __typename = typename ?: throw missingFieldException(reader, "__typename"),
                        storyFragment = fragment
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoryByPublicationIdQuery.Story) {
        // The fragment's fields are written after __typename into the object this call is already
        // inside; the enclosing obj(true) opens and closes that object.
        writer.apply {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
            StoryFragmentAdapter.toJson(this, customScalarAdapters, value.storyFragment)
        }
    }
}
