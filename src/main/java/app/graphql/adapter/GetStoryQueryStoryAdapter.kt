package app.graphql.adapter

import app.adapter.StoryFragmentAdapter
import app.graphql.collection.GetStoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GetStoryQueryStoryAdapter: Adapter<GetStoryQuery.Story> {
    /**
     * Only __typename is matched here. Every other key of the object is left for
     * StoryFragmentAdapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoryQuery.Story {
        var _typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // The reader must support rewind, because StoryFragmentAdapter reads the whole
        // object again, __typename included.
        val storyFragment = StoryFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename is reported only after the fragment has already been parsed.
        return GetStoryQuery.Story(__typename = _typename ?: throw missingField(reader, "__typename"), storyFragment = storyFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoryQuery.Story) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written flat into the same object after __typename, not nested under
        // a key.
        StoryFragmentAdapter.toJson(writer, customScalarAdapters, value.storyFragment)
    }
}
