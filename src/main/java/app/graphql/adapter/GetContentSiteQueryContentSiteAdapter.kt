/*
 * Converts a content-site response: a required integer statusCode, optional headers decoded by
 * GetContentSiteQueryHeadersAdapter, and optional data decoded by GetContentSiteQueryData1Adapter.
 * fromJson returns from inside the read loop as soon as selectName reports no further listed
 * field.
 */
package app.graphql.adapter

import app.graphql.collection.GetContentSiteQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetContentSiteQueryContentSiteAdapter : Adapter<GetContentSiteQuery.ContentSite> {
    private val FIELD_NAMES = listOf("statusCode", "headers", "data")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContentSiteQuery.ContentSite {
        var statusCode: Int? = null
        var headers: GetContentSiteQuery.Headers? = null
        var data: GetContentSiteQuery.Data1? = null
        
        while (true) {
            // When the object ends, a missing statusCode throws through missingFieldException
            // naming statusCode, while absent headers or data simply stay null. For
            // {"statusCode":404} the result is ContentSite(404, null, null).
            when (reader.selectName(FIELD_NAMES)) {
                0 -> statusCode = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> headers = GetContentSiteQueryHeadersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> data = GetContentSiteQueryData1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return GetContentSiteQuery.ContentSite(
                    statusCode = statusCode ?: throw missingFieldException(reader, "statusCode"),
                    headers = headers,
                    data = data
                )
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContentSiteQuery.ContentSite) {
        // apply makes the writer the receiver, so each name(...) call and each this passed to an
        // adapter refer to the same writer; all three keys are always written, headers and data as
        // JSON null when absent.
        writer.apply {
            name("statusCode")
            IntAdapter.toJson(this, customScalarAdapters, value.statusCode)
            name("headers")
            GetContentSiteQueryHeadersAdapter.obj().nullable().toJson(this, customScalarAdapters, value.headers)
            name("data")
            GetContentSiteQueryData1Adapter.obj().nullable().toJson(this, customScalarAdapters, value.data)
        }
    }
}
