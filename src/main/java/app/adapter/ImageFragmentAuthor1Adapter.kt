/*
 * Reads an author object into ImageFragment.Author1 in one pass, matching keys against
 * SELECTION_NAMES, and checks the required fields only once the object has been consumed. The
 * nested publicationPoint is handed to ImageFragmentPublicationPointAdapter through
 * obj().nullable(), so a JSON null there gives null. ImageFragmentAuthorAdapter calls this adapter
 * for its author key.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * id and name are required; publicationPoint is an optional nested object read through
 * ImageFragmentPublicationPointAdapter.
 */
object ImageFragmentAuthor1Adapter : Adapter<ImageFragment.Author1> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ImageFragment.Author1 {
        var id: Any? = null
        var name: String? = null
        var publicationPoint: ImageFragment.PublicationPoint? = null

        // The loop runs until selectName stops returning an index from SELECTION_NAMES; if a key
        // appears twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(SELECTION_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> publicationPoint = ImageFragmentPublicationPointAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Because these checks run after the whole object is read, key order in the JSON does not
        // matter; if both id and name are absent, id is the one reported.
        if (id == null) {
            throw AdapterUtils.missingFieldException(reader, "id")
        }

        if (name == null) {
            throw AdapterUtils.missingFieldException(reader, "name")
        }

        return ImageFragment.Author1(id, name, publicationPoint)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFragment.Author1) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        // publicationPoint is always written, as null when the value holds none.
        writer.name("publicationPoint")
        ImageFragmentPublicationPointAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicationPoint)
    }

    /**
     * Indices 0, 1 and 2 in the when above follow this order.
     */
    private val SELECTION_NAMES = listOf("id", "name", "publicationPoint")
}
