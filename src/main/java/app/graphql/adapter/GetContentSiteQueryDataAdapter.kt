/*
 * Converts the top-level response object of GetContentSiteQuery into a Data value and back.
 * fromJson gathers the two fields in whatever order they arrive. It hands contentSite to
 * GetContentSiteQueryContentSiteAdapter, wrapped by obj() and nullable(), and keeps contentSpaceId
 * as a plain string. It builds Data only when the field loop ends. toJson writes the same two
 * fields back in a fixed order, whatever order they were read in.
 */
package app.graphql.adapter

import app.graphql.collection.GetContentSiteQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetContentSiteQueryDataAdapter : Adapter<GetContentSiteQuery.Data> {
    /**
     * The list order is the contract with the when below: selectName yields 0 for "contentSite"
     * and 1 for "contentSpaceId".
     */
    private val FIELD_NAMES = listOf("contentSite", "contentSpaceId")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContentSiteQuery.Data {
        var contentSite: GetContentSiteQuery.ContentSite? = null
        var contentSpaceId: String? = null
        
        // The loop is left only through the else branch. For {"contentSpaceId": "s1"} it returns
        // Data(contentSite = null, contentSpaceId = "s1"). If contentSpaceId never appears, the
        // else branch throws instead of returning.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // GetContentSiteQueryContentSiteAdapter reads contentSite, so its own required statusCode can throw from
                // inside this call.
                0 -> contentSite = GetContentSiteQueryContentSiteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // A repeated key overwrites the earlier value, so the last "contentSpaceId" read
                // wins.
                1 -> contentSpaceId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetContentSiteQuery.Data(
                    contentSite = contentSite,
                    contentSpaceId = contentSpaceId ?: throw missingFieldException(reader, "contentSpaceId")
                )
            }
        }
    }
    
    /**
     * Emits only name/value pairs with no beginObject or endObject, so the caller must already
     * have opened the enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContentSiteQuery.Data) {
        writer.apply {
            name("contentSite")
            GetContentSiteQueryContentSiteAdapter.obj().nullable().toJson(this, customScalarAdapters, value.contentSite)
            name("contentSpaceId")
            StringAdapter.toJson(this, customScalarAdapters, value.contentSpaceId)
        }
    }
}
