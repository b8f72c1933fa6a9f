/*
 * Decodes and encodes StoryFragment.Source1, a source with a required id of any JSON type, a
 * required string name and an optional image. The image is delegated to StoryFragmentImage2Adapter
 * through obj().nullable(). obj() opens the nested object for that adapter, and nullable() lets a
 * JSON null stand for no image.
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

object StoryFragmentSource1Adapter : Adapter<StoryFragment.Source1> {
    private val FIELD_NAMES = listOf("id", "name", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Source1 {
        var id: Any? = null
        var name: String? = null
        var image: StoryFragment.Image2? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // AnyAdapter is the non-null variant, so id must be present and must not be null.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = StoryFragmentImage2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is checked before name, so the error names id when both are missing. image may stay
        // null.
        return StoryFragment.Source1(
            id = id ?: throw AdapterUtils.missingFieldException(reader, "id"),
            name = name ?: throw AdapterUtils.missingFieldException(reader, "name"),
            image = image,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Source1) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("image")
        // The image key is written even when image is null, as JSON null.
        StoryFragmentImage2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
}
