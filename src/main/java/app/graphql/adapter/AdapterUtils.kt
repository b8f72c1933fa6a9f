package app.graphql.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

object AdapterUtils {
    /**
     * Helper function called by generated adapters when a non-null field is missing in the JSON
     * response data.
     */
    fun missingFieldException(
        reader: JsonReader,
        fieldName: String,
    ): Nothing = missingField(reader, fieldName)
}
