/*
 * Reads and writes the top-level data of the topic query, whose only field is the required
 * "stories" object. Parsing of that object is handed to GetStoriesByTopicQueryStoriesAdapter,
 * which in turn reads the edges and their nodes.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByTopicQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetStoriesByTopicQueryDataAdapter : Adapter<GetStoriesByTopicQuery.Data> {
    private val FIELD_NAMES = listOf("stories")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetStoriesByTopicQuery.Data {
        var stories: GetStoriesByTopicQuery.Stories? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() enters the nested object before GetStoriesByTopicQueryStoriesAdapter reads its fields.
                0 -> stories = GetStoriesByTopicQueryStoriesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "stories" has no default value and fails here instead of yielding
        // empty data.
        if (stories == null) throw AdapterUtils.missingFieldException(reader, "stories")
        return GetStoriesByTopicQuery.Data(stories)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStoriesByTopicQuery.Data,
    ) {
        // The name must be written first, because the nested adapter writes only the value; obj()
        // then opens and closes the object for the stories fields.
        writer.name("stories")
        GetStoriesByTopicQueryStoriesAdapter.obj().toJson(writer, customScalarAdapters, value.stories)
    }
}
