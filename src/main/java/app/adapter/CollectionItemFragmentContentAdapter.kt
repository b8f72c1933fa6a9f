/*
 * Reads a collection item's polymorphic content by first finding __typename. It then lets the
 * fragment adapter for each matching type re-read the same object from its start through
 * reader.rewind(). toJson writes __typename and then the fields of whichever fragments are set,
 * flat into one object that the caller opens.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object CollectionItemFragmentContentAdapter: Adapter<CollectionItemFragment.Content> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemFragment.Content {
    var typeName: String? = null
    var collectionItemStoryFragment: CollectionItemStoryFragment? = null
    var collectionItemExternalStoryFragment: CollectionItemExternalStoryFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a type name no fragment can be chosen, so reading fails here instead of returning an
    // empty Content.
    if (typeName == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Example: typeName "ExternalContent" fails this check and passes the next one, so only
    // collectionItemExternalStoryFragment is set. A type that matches neither check leaves both
    // fragments null.
    if (possibleTypes("Story").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Reading __typename has already moved the reader into the object's keys. Rewinding to the
      // object's start lets the fragment adapter read every field, __typename included.
      reader.rewind()
      collectionItemStoryFragment = CollectionItemStoryFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("ExternalContent").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      collectionItemExternalStoryFragment = CollectionItemExternalStoryFragmentAdapter.fromJson(reader, customScalarAdapters)
    }

    return CollectionItemFragment.Content(
      __typename = typeName,
      collectionItemStoryFragment = collectionItemStoryFragment,
      collectionItemExternalStoryFragment = collectionItemExternalStoryFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemFragment.Content
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.collectionItemStoryFragment != null) {
      CollectionItemStoryFragmentAdapter.toJson(writer, customScalarAdapters, value.collectionItemStoryFragment)
    }
    if (value.collectionItemExternalStoryFragment != null) {
      CollectionItemExternalStoryFragmentAdapter.toJson(writer, customScalarAdapters, value.collectionItemExternalStoryFragment)
    }
  }
}
