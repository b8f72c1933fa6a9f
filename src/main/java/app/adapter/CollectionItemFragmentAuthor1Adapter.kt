/*
 * Converts an author object inside a collection item to CollectionItemFragment.Author1 and back.
 * Its id and name are required, while tagline, publication point and image are optional. The
 * nested publication point and image are objects handled by
 * CollectionItemFragmentPublicationPoint1Adapter and CollectionItemFragmentImageAdapter, each
 * wrapped so that JSON null becomes null. fromJson itself throws when id or name is absent,
 * checking id first. toJson writes all five keys in list order, with explicit nulls for unset
 * optional fields, and the object is internal to its module.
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

internal object CollectionItemFragmentAuthor1Adapter: Adapter<CollectionItemFragment.Author1> {
  /**
   * A name's position in this list is its branch number in fromJson; for example, "tagline" at
   * index 2 fills _tagline.
   */
  private val fieldNames = listOf("id", "name", "tagline", "publicationPoint", "image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.Author1 {
    var _id: Any? = null
    var _name: String? = null
    var _tagline: String? = null
    var _publicationPoint: CollectionItemFragment.PublicationPoint1? = null
    var _image: CollectionItemFragment.Image? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _publicationPoint = CollectionItemFragmentPublicationPoint1Adapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> _image = CollectionItemFragmentImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments make this call independent of the constructor's parameter order. Only id and
    // name are checked, so a missing tagline, publicationPoint or image simply stays null.
    return CollectionItemFragment.Author1(
        id = _id ?: throw AdapterUtils.missingFieldException(reader, "id"),
        name = _name ?: throw AdapterUtils.missingFieldException(reader, "name"),
        tagline = _tagline,
        publicationPoint = _publicationPoint,
        image = _image
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemFragment.Author1
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("tagline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
    writer.name("publicationPoint")
    CollectionItemFragmentPublicationPoint1Adapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.publicationPoint)
    writer.name("image")
    CollectionItemFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
