/*
 * Converts story sort fields between the enum and its JSON string form in both directions, unlike
 * the input adapters beside it, which only write.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import tech.selratec.multiplatform.api.graphql.type.StorySortFieldsEnum

object StorySortFieldsEnumAdapter : Adapter<StorySortFieldsEnum> {
    /**
     * A JSON null makes the !! throw a NullPointerException; any other string is handed to
     * safeValueOf.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StorySortFieldsEnum = StorySortFieldsEnum.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StorySortFieldsEnum
    ) {
        // Writes rawValue, the string form that fromJson reads back.
        writer.value(value.rawValue)
    }
}
