/*
 * Decodes ListItemStoryFragment.Topic1 from its id, name, publicationPoint and kind fields and
 * hands the two nested objects to their own adapters. publicationPoint may be JSON null or absent.
 * id, name and kind must all appear, or fromJson throws. toJson writes the four keys in the same
 * order as the list.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.AnyAdapter

object ListItemStoryFragmentTopic1Adapter : Adapter<ListItemStoryFragment.Topic1> {
  private val RESPONSE_NAMES = listOf("id", "name", "publicationPoint", "kind")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemStoryFragment.Topic1 {
    var id: Any? = null
    var name: String? = null
    var publicationPoint: ListItemStoryFragment.PublicationPoint? = null
    var kind: ListItemStoryFragment.Kind? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null publicationPoint through as null before obj() would look for
        // an opening brace.
        2 -> publicationPoint =
            ListItemStoryFragmentPublicationPointAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // kind has no nullable() wrapper, so it must be a JSON object.
        // ListItemStoryFragmentKindAdapter checks its code field.
        3 -> kind = ListItemStoryFragmentKindAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in the order id, name, kind, so the first missing field is the one reported.
    // publicationPoint is not checked.
    if (id == null) {
      throw AdapterUtils.missingFieldException(reader, "id")
    }
    if (name == null) {
      throw AdapterUtils.missingFieldException(reader, "name")
    }
    if (kind == null) {
      throw AdapterUtils.missingFieldException(reader, "kind")
    }
    // After the checks, smart casts make id, name and kind non-null for the constructor.
    return ListItemStoryFragment.Topic1(id, name, publicationPoint, kind)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ListItemStoryFragment.Topic1
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("publicationPoint")
    ListItemStoryFragmentPublicationPointAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.publicationPoint)
    writer.name("kind")
    ListItemStoryFragmentKindAdapter.obj().toJson(writer, customScalarAdapters, value.kind)
  }
}
