package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.Adapter
import b0.CustomScalarAdapters
import b0.IntAdapter
import b0.NullableAnyAdapter
import b0.list
import b0.nullable
import b0.obj
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * Never opens or closes the object itself; the caller does that around these calls.
 */
object ImageFragmentAdapter : Adapter<BlockData.SizedImage> {
    private val FIELD_NAMES = listOf("url", "width", "height", "license", "sources")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockData.SizedImage {
        var url: Any? = null
        var width: Int? = null
        var height: Int? = null
        var license: BlockData.LicenseNote? = null
        var sources: List<BlockData.SourceNote>? = null
        while (true) {
            // Keys may come in any order, and a repeated key overwrites the earlier value. Any
            // index outside the list ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> license = NoteAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> sources = SourceAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Width, height and license throw when absent; url and sources may stay null.
        return BlockData.SizedImage(
            url, width ?: throw AdapterUtils.missingFieldException(reader, "width"), height
                ?: throw AdapterUtils.missingFieldException(reader, "height"), license
                ?: throw AdapterUtils.missingFieldException(reader, "license"), sources
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockData.SizedImage) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("license")
        NoteAdapter.obj().toJson(writer, customScalarAdapters, value.license)
        writer.name("sources")
        // Written even when null, so the output always holds all five names.
        SourceAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.sources)
    }
}
