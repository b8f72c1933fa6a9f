package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.Adapter
import b0.AnyAdapter
import b0.CustomScalarAdapters
import b0.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object IdNameAdapter: Adapter<AuthorFragment.SourceInfo> {
    private val FIELD_NAMES = listOf("id", "name")
    /**
     * Both id and name are required; either one missing throws once the object ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorFragment.SourceInfo {
        var id: Any? = null
        var name: String? = null

        // Key order is free, and a repeated key keeps the last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // id is an untyped value, kept as whatever AnyAdapter reads and written back
                // through the same adapter.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AuthorFragment.SourceInfo(
            id ?: throw AdapterUtils.missingFieldException(reader, "id"),
            name ?: throw AdapterUtils.missingFieldException(reader, "name")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthorFragment.SourceInfo
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
