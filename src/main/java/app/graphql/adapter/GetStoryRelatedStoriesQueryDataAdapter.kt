/*
 * Converts the top-level data of GetStoryRelatedStoriesQuery, which is a single required "stories"
 * object, to and from JSON. fromJson finds the "stories" key and hands its nested object to
 * GetStoryRelatedStoriesQueryStoriesAdapter. toJson writes that key and object back through the
 * same obj() wrapper, so the written shape matches what is read.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoryRelatedStoriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object GetStoryRelatedStoriesQueryDataAdapter: Adapter<GetStoryRelatedStoriesQuery.Data> {
    private val RESPONSE_NAMES = listOf("stories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoryRelatedStoriesQuery.Data {
        var _stories: GetStoryRelatedStoriesQuery.Stories? = null

        // The loop runs until selectName gives an index outside RESPONSE_NAMES, and if "stories"
        // repeats, the last value wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The stories object goes to GetStoryRelatedStoriesQueryStoriesAdapter unbuffered. obj() opens and closes the
                // object around that call.
                0 -> _stories = GetStoryRelatedStoriesQueryStoriesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Data cannot be built without stories, so an absent key throws missingField.
        return GetStoryRelatedStoriesQuery.Data(_stories ?: throw missingField(reader, "stories"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoryRelatedStoriesQuery.Data) {
        // Only the name and value are written here, while the enclosing object belongs to the
        // caller.
        writer.name("stories")
        GetStoryRelatedStoriesQueryStoriesAdapter.obj().toJson(writer, customScalarAdapters, value.stories)
    }
}
