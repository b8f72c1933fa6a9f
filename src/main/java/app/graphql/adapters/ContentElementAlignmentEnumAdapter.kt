/*
 * Maps ContentElementAlignmentEnum to and from JSON strings: reading passes the next string to
 * safeValueOf, and writing emits the value's rawValue.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

object ContentElementAlignmentEnumAdapter : Adapter<ContentElementAlignmentEnum> {

    /**
     * The !! turns a null result from nextString into a NullPointerException before safeValueOf
     * runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentElementAlignmentEnum = ContentElementAlignmentEnum.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentElementAlignmentEnum) {
        writer.value(value.rawValue)
    }
}
