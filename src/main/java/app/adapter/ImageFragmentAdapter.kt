/*
 * Reads and writes ImageFragment as JSON with Apollo adapters. fromJson matches each field name
 * against FIELD_NAMES and keeps the values in nullable locals, then builds the fragment and checks
 * that the required fields were seen. toJson writes all ten fields in one fixed order. Nested
 * authors, license and sources are handed to their own object adapters, wrapped in obj().
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ImageFragmentAdapter : Adapter<ImageFragment> {

    /**
     * Fields may come in any order; the loop keeps going while selectName returns 0 to 9, and any
     * other result ends it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFragment {
        // Every local starts as null, so after the loop null means the field never arrived or held
        // an allowed JSON null.
        var authors: List<ImageFragment.Author>? = null
        var description: String? = null
        var height: Int? = null
        var id: Any? = null
        var name: String? = null
        var size: Int? = null
        var license: ImageFragment.License? = null
        var sources: List<ImageFragment.Source>? = null
        var title: String? = null
        var width: Int? = null
        while (true) {
            // Each branch number is a position in FIELD_NAMES, so reordering that list means
            // renumbering these branches.
            when (reader.selectName(FIELD_NAMES)) {
                // Authors and sources are wrapped in nullable(), so a JSON null is kept and they
                // get no missing-field check later.
                0 -> authors = ImageFragmentAuthorAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
                // license is required, but ImageFragmentLicenseAdapter accepts an object whose note is missing or
                // null.
                6 -> license = ImageFragmentLicenseAdapter.obj().fromJson(reader, customScalarAdapters)
                7 -> sources = ImageFragmentSourceAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                8 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Named arguments are evaluated in the order written, so if both height and width are
        // missing, the exception names "height".
        return ImageFragment(
            authors = authors,
            description = description,
            height = height ?: throw AdapterUtils.missingFieldException(reader, "height"),
            id = id ?: throw AdapterUtils.missingFieldException(reader, "id"),
            name = name ?: throw AdapterUtils.missingFieldException(reader, "name"),
            size = size ?: throw AdapterUtils.missingFieldException(reader, "size"),
            license = license ?: throw AdapterUtils.missingFieldException(reader, "license"),
            sources = sources,
            title = title ?: throw AdapterUtils.missingFieldException(reader, "title"),
            width = width ?: throw AdapterUtils.missingFieldException(reader, "width")
        )
    }

    /**
     * Only names and values are written here; the caller must open and close the enclosing object,
     * as obj() does for the nested adapters.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageFragment
    ) {
        // A null authors or sources list is written as JSON null and not left out, so every key
        // always appears.
        writer.name("authors")
        ImageFragmentAuthorAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.authors)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)

        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("size")
        IntAdapter.toJson(writer, customScalarAdapters, value.size)

        writer.name("license")
        ImageFragmentLicenseAdapter.obj().toJson(writer, customScalarAdapters, value.license)

        writer.name("sources")
        ImageFragmentSourceAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.sources)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
    }

    /**
     * A name's index in this list is the number selectName returns, which matches the branches in
     * fromJson.
     */
    private val FIELD_NAMES = listOf(
        "authors",
        "description",
        "height",
        "id",
        "name",
        "size",
        "license",
        "sources",
        "title",
        "width",
    )

}
