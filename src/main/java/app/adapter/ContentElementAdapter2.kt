package app.adapter

import app.graphql.adapter.AdapterUtils
import app.graphql.adapters.ContentElementAlignmentAdapter
import b0.a_2
import b0.b_2
import b0.p_2
import com.apollographql.apollo.api.json.JsonReader
import f0.d
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

/**
 * Reads and writes ImageBlockFragment as a flat list of fields. The order of FIELD_NAMES must
 * match the indices used in the when branches of fromJson.
 */
object ContentElementAdapter2 : a_2<ImageBlockFragment> {
    /**
     * Each name's position is its branch number, so reordering or inserting a name shifts every
     * later case.
     */
    private val FIELD_NAMES =
        listOf("alignment", "alt", "description", "image", "roles", "title", "type", "url", "crop", "link")

    /**
     * Fields may arrive in any order. If a name appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: p_2): ImageBlockFragment {
        var alignment: ContentElementAlignmentEnum? = null
        var alt: String? = null
        var description: String? = null
        var image: ImageBlockFragment.Image? = null
        var roles: List<String>? = null
        var title: String? = null
        var type: String? = null
        var url: Any? = null
        var crop: ImageBlockFragment.Crop? = null
        var link: ImageBlockFragment.Link? = null
        while (true) {
            // Any index outside 0..9 ends the loop, so reading stops once no further listed name
            // is selected.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> alignment = ContentElementAlignmentAdapter.fromJson(reader, customScalarAdapters)
                1 -> alt = b_2.i.fromJson(reader, customScalarAdapters)
                2 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                3 -> image = b_2._nullable(b_2._obj(ImageFragmentAdapter2, true)).fromJson(reader, customScalarAdapters)
                4 -> roles = b_2._list_2(b_2.a).fromJson(reader, customScalarAdapters)
                5 -> title = b_2.i.fromJson(reader, customScalarAdapters)
                6 -> type = b_2.a.fromJson(reader, customScalarAdapters)
                7 -> url = b_2.m.fromJson(reader, customScalarAdapters)
                8 -> crop = b_2._nullable(b_2._obj(SizeAdapter)).fromJson(reader, customScalarAdapters)
                9 -> link = b_2._nullable(b_2._obj(UrlAdapter3)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only alignment, roles and type are required. The other seven stay null when absent, and
        // an empty roles list passes.
        if (alignment == null) throw AdapterUtils.missingFieldException(reader, "alignment")
        if (roles == null) throw AdapterUtils.missingFieldException(reader, "roles")
        if (type == null) throw AdapterUtils.missingFieldException(reader, "type")
        return ImageBlockFragment(alignment, alt, description, image, roles, title, type, url, crop, link)
    }

    /**
     * Writes all ten names in FIELD_NAMES order, null values included. The surrounding object is
     * not opened or closed here.
     */
    override fun toJson(writer: d, customScalarAdapters: p_2, value: ImageBlockFragment) {
        writer.name("alignment")
        ContentElementAlignmentAdapter.toJson(writer, customScalarAdapters, value.alignment)
        writer.name("alt")
        b_2.i.toJson(writer, customScalarAdapters, value.alt)
        writer.name("description")
        b_2.i.toJson(writer, customScalarAdapters, value.description)
        writer.name("image")
        b_2._nullable(b_2._obj(ImageFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.image)
        writer.name("roles")
        b_2._list_2(b_2.a).toJson(writer, customScalarAdapters, value.roles)
        writer.name("title")
        b_2.i.toJson(writer, customScalarAdapters, value.title)
        writer.name("type")
        b_2.a.toJson(writer, customScalarAdapters, value.type)
        writer.name("url")
        b_2.m.toJson(writer, customScalarAdapters, value.url)
        writer.name("crop")
        b_2._nullable(b_2._obj(SizeAdapter)).toJson(writer, customScalarAdapters, value.crop)
        writer.name("link")
        b_2._nullable(b_2._obj(UrlAdapter3)).toJson(writer, customScalarAdapters, value.link)
    }
}
