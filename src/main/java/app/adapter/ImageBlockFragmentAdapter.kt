/*
 * Maps an image block with ten fields to and from ImageBlockFragment, passing the image, crop and
 * link sub-objects to their own adapters. Only alignment, roles and type are required; every other
 * field may be absent or null. The image sub-object goes through a buffered obj(true) wrapper
 * because ImageBlockFragmentImageAdapter rewinds the reader to parse that object twice. toJson
 * uses the same wrapper and writes the fields in FIELD_NAMES order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import app.graphql.adapters.ContentElementAlignmentEnumAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.NullableAnyAdapter

object ImageBlockFragmentAdapter : Adapter<ImageBlockFragment> {
    /**
     * Each name's position is the index handled in fromJson, and also the order of the positional
     * arguments used to build the result.
     */
    private val FIELD_NAMES =
        listOf("alignment", "alt", "description", "image", "roles", "title", "type", "url", "crop", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageBlockFragment {
        var alignment: ContentElementAlignmentEnum? = null
        var alt: String? = null
        var description: String? = null
        var image: ImageBlockFragment.Image? = null
        // Parsed as a non-null list of non-null strings; an empty JSON array gives an empty list,
        // which still passes the required check.
        var roles: List<String>? = null
        var title: String? = null
        var type: String? = null
        var url: Any? = null
        var crop: ImageBlockFragment.Crop? = null
        var link: ImageBlockFragment.Link? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> alignment = ContentElementAlignmentEnumAdapter.fromJson(reader, customScalarAdapters)
                1 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole image object before parsing, which is what makes
                // reader.rewind() in ImageBlockFragmentImageAdapter possible; nullable() maps JSON
                // null to a null image.
                3 -> image = ImageBlockFragmentImageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                4 -> roles = StringAdapter.list().fromJson(reader, customScalarAdapters)
                5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // This url may be null, unlike the url of an embed image, which is read with
                // AnyAdapter.
                7 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                8 -> crop = ImageBlockFragmentCropAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                9 -> link = ImageBlockFragmentLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in this order, so an object missing both roles and type reports roles.
        // After them the three values are smart-cast to non-null.
        if (alignment == null) throw AdapterUtils.missingFieldException(reader, "alignment")
        if (roles == null) throw AdapterUtils.missingFieldException(reader, "roles")
        if (type == null) throw AdapterUtils.missingFieldException(reader, "type")
        // The arguments are positional and follow FIELD_NAMES order, so the constructor's
        // parameters have to match that order.
        return ImageBlockFragment(alignment, alt, description, image, roles, title, type, url, crop, link)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageBlockFragment) {
        writer.name("alignment")
        ContentElementAlignmentEnumAdapter.toJson(writer, customScalarAdapters, value.alignment)
        writer.name("alt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("image")
        ImageBlockFragmentImageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("roles")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.roles)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("crop")
        ImageBlockFragmentCropAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.crop)
        writer.name("link")
        ImageBlockFragmentLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)
    }
}
