package app.graphql.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

/**
 * Helper function called by generated adapters when a non-null field is missing in the JSON
 * response data.
 */
internal fun missingFieldException(
    reader: JsonReader,
    fieldName: String,
): Nothing = missingField(reader, fieldName)

object AdapterUtils {
    fun missingFieldException(
        reader: JsonReader,
        fieldName: String,
    ): Nothing = missingField(reader, fieldName)
}
