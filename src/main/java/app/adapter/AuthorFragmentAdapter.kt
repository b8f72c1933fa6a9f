/*
 * Converts AuthorFragment to and from Apollo JSON. fromJson reads fields in whatever order they
 * arrive into locals, then builds the fragment, throwing through
 * AdapterUtils.missingFieldException if __typename, id or name never appeared. toJson writes all
 * six fields in one fixed order. Nested image and publicationPoint objects go to their own
 * adapters, wrapped with obj().nullable(). The adapter keeps no mutable state between calls.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.io.IOException

object AuthorFragmentAdapter : Adapter<AuthorFragment> {
    /**
     * Each entry's position is the index that selectName returns, and the when branches in
     * fromJson switch on that index, so reordering this list means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "id",
            "image",
            "name",
            "tagline",
            "publicationPoint"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorFragment {
        var typename: String? = null
        var id: Any? = null
        var image: AuthorFragment.Image? = null
        var name: String? = null
        var tagline: String? = null
        var publicationPoint: AuthorFragment.PublicationPoint? = null
        // The loop keeps reading while selectName matches a listed name; any result outside 0..5
        // reaches the else branch and ends it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // AnyAdapter keeps id as whatever JSON value arrived, such as a string or a
                // number, without converting it to String.
                1 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null gives a null image; otherwise AuthorFragmentImageAdapter reads the nested
                // object.
                2 -> image = AuthorFragmentImageAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> publicationPoint = AuthorFragmentPublicationPointAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If a payload has only __typename and id, name stays null and this throws for "name";
        // image, tagline and publicationPoint may stay null.
        return AuthorFragment(
                __typename = typename ?: throw AdapterUtils.missingFieldException(reader,
                        "__typename"),
                id = id ?: throw AdapterUtils.missingFieldException(reader, "id"),
                image = image,
                name = name ?: throw AdapterUtils.missingFieldException(reader, "name"),
                tagline = tagline,
                publicationPoint = publicationPoint
        )
    }

    /**
     * Only name/value pairs are written here; the enclosing object is neither opened nor closed.
     */
    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthorFragment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        AuthorFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tagline")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
        writer.name("publicationPoint")
        AuthorFragmentPublicationPointAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.publicationPoint)
    }
}
