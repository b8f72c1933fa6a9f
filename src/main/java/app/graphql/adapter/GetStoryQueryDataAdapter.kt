/*
 * Reads and writes the data of the story query: an optional story and a required contentSpaceId.
 * Its shape and handling match GetStoryByPublicationIdQueryDataAdapter, except that the object is
 * built by returning from inside the loop instead of after a break. The story goes through
 * GetStoryQueryStoryAdapter under obj(true) and nullable().
 */
package app.graphql.adapter

import app.graphql.collection.GetStoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetStoryQueryDataAdapter : Adapter<GetStoryQuery.Data> {
    private val FIELD_NAMES = listOf("story", "contentSpaceId")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoryQuery.Data {
        var story: GetStoryQuery.Story? = null
        var contentSpaceId: String? = null
        
        // The loop exits only through the return or an exception. Data is built as soon as
        // selectName returns anything other than 0 or 1, with story left null if its key was
        // absent or null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the story object so GetStoryQueryStoryAdapter can rewind within it.
                // A plain obj() would read the stream only once.
                0 -> story = GetStoryQueryStoryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> contentSpaceId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetStoryQuery.Data(
                    story = story,
                    contentSpaceId = contentSpaceId ?: throw missingFieldException(reader, "contentSpaceId")
                )
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoryQuery.Data) {
        writer.apply {
            name("story")
            GetStoryQueryStoryAdapter.obj(true).nullable().toJson(this, customScalarAdapters, value.story)
            name("contentSpaceId")
            StringAdapter.toJson(this, customScalarAdapters, value.contentSpaceId)
        }
    }
}
