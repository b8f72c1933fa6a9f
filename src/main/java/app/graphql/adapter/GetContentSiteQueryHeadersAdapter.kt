/*
 * Reads and writes the Headers part of GetContentSiteQuery, a single untyped location field passed
 * through NullableAnyAdapter. Unlike the Data adapter, no field here is required, so an empty
 * object still produces a value.
 */
package app.graphql.adapter

import app.graphql.collection.GetContentSiteQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetContentSiteQueryHeadersAdapter : Adapter<GetContentSiteQuery.Headers> {
    private val FIELD_NAMES = listOf("location")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContentSiteQuery.Headers {
        // This stays null when the key is absent, so {} yields Headers(null) rather than an
        // exception.
        var location: Any? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> location = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetContentSiteQuery.Headers(location)
            }
        }
    }
    
    /**
     * Always writes the "location" name, even when value.location is null, so the output shape
     * does not depend on the content.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContentSiteQuery.Headers) {
        writer.apply {
            name("location")
            NullableAnyAdapter.toJson(this, customScalarAdapters, value.location)
        }
    }
}
