/*
 * Reads and writes the data of the story-by-publication-id query: an optional story object and a
 * required contentSpaceId string. The story goes through GetStoryByPublicationIdQueryStoryAdapter,
 * wrapped in obj(true) for buffering and in nullable() for JSON null. contentSpaceId is read as a
 * plain string.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoryByPublicationIdQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetStoryByPublicationIdQueryDataAdapter : Adapter<GetStoryByPublicationIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("story", "contentSpaceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoryByPublicationIdQuery.Data {
        var story: GetStoryByPublicationIdQuery.Story? = null
        var contentSpaceId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // story may be absent or JSON null. obj(true) buffers it so GetStoryByPublicationIdQueryStoryAdapter can
                // rewind over it.
                0 -> story = GetStoryByPublicationIdQueryStoryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> contentSpaceId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // story needs no check, since both an absent key and "story": null leave it null. For
        // example, {"story": null, "contentSpaceId": "a"} gives Data(null, "a"), while a response
        // without contentSpaceId throws.
        return GetStoryByPublicationIdQuery.Data(
            story = story,
            contentSpaceId = contentSpaceId ?: throw AdapterUtils.missingFieldException(reader, "contentSpaceId")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoryByPublicationIdQuery.Data) {
        writer.name("story")
        // nullable() writes "story": null when there is no story, so the key is always present in
        // the output.
        GetStoryByPublicationIdQueryStoryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.story)
        writer.name("contentSpaceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentSpaceId)
    }
}
