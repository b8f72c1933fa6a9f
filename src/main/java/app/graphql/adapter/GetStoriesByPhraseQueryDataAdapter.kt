/*
 * Converts the top-level data of GetStoriesByPhraseQuery, whose required key is stories. fromJson
 * reads stories through GetStoriesByPhraseQueryStoriesAdapter inside obj() and returns straight
 * from the else branch. It throws through AdapterUtils.missingFieldException when the key never
 * appeared. toJson writes the key through the same obj() wrapper.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByPhraseQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetStoriesByPhraseQueryDataAdapter: Adapter<GetStoriesByPhraseQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoriesByPhraseQuery.Data {
        var stories: GetStoriesByPhraseQuery.Stories? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // stories is not wrapped in nullable(), so it must be a JSON object. A repeated
                // key keeps the last object read.
                0 -> stories =
                    GetStoriesByPhraseQueryStoriesAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                else -> return GetStoriesByPhraseQuery.Data(
                    stories = stories
                        ?: throw AdapterUtils.missingFieldException(reader, "stories")
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStoriesByPhraseQuery.Data
    ) {
        writer.name("stories")
        GetStoriesByPhraseQueryStoriesAdapter.obj()
            .toJson(writer, customScalarAdapters, value.stories)
    }

    private val RESPONSE_NAMES = listOf("stories")
}
