/*
 * Converts the data part of a content-site response, which holds one optional content object read
 * by GetContentSiteQueryContentAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetContentSiteQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetContentSiteQueryData1Adapter : Adapter<GetContentSiteQuery.Data1> {
    private val FIELD_NAMES = listOf("content")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContentSiteQuery.Data1 {
        var content: GetContentSiteQuery.Content? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the content object so GetContentSiteQueryContentAdapter can
                // rewind and read it once per matching fragment; nullable() maps JSON null to
                // null, and an absent key also leaves content null.
                0 -> content = GetContentSiteQueryContentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return GetContentSiteQuery.Data1(content)
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContentSiteQuery.Data1) {
        writer.apply {
            name("content")
            GetContentSiteQueryContentAdapter.obj(true).nullable().toJson(this, customScalarAdapters, value.content)
        }
    }
}
