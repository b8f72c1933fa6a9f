package app.adapter

import b0.Adapter
import b0.Adapters
import b0.BooleanExpressions
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object CollectionItemAdapter: Adapter<CollectionItemFragment.Content> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.Content {
    var typeName: String? = null
    var firstPresent: CollectionItemStoryFragment? = null
    var firstPresent1: CollectionItemExternalStoryFragment? = null

    // Only __typename is selected on this pass. The fragment adapters below read the same object
    // again from its start after rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (typeName == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Each check runs on its own. A type matching both "Story" and "ExternalContent" fills both
    // fragments, and one matching neither leaves both null. rewind runs before each read so the
    // second adapter does not start where the first stopped.
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Story"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
      reader.rewind()
      firstPresent = ItemAdapter.fromJson(reader, customScalarAdapters)
    }
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("ExternalContent"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
      reader.rewind()
      firstPresent1 = ExternalStoryIdAdapter.fromJson(reader, customScalarAdapters)
    }

    return CollectionItemFragment.Content(
      __typename = typeName,
      collectionItemStoryFragment = firstPresent,
      collectionItemExternalStoryFragment = firstPresent1
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemFragment.Content
  ) {
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

    if (value.collectionItemStoryFragment != null) {
      ItemAdapter.toJson(writer, customScalarAdapters, value.collectionItemStoryFragment)
    }
    if (value.collectionItemExternalStoryFragment != null) {
      ExternalStoryIdAdapter.toJson(writer, customScalarAdapters, value.collectionItemExternalStoryFragment)
    }
  }
}
