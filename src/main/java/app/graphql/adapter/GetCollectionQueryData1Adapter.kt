/*
 * Decodes the data object of a collection recommendation: a first pass picks up __typename, then
 * the reader is rewound and CollectionItemFragmentAdapter reads the same object for its own
 * fields, and both end up in GetCollectionQuery.Data1. toJson writes the two parts back into one
 * flat object.
 */
package app.graphql.adapter

import app.adapter.CollectionItemFragmentAdapter
import app.graphql.collection.GetCollectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetCollectionQueryData1Adapter : Adapter<GetCollectionQuery.Data1> {
    private val FIELD_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCollectionQuery.Data1 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // rewind only works on a buffered reader, which is why GetCollectionQueryRecommendation1Adapter wraps
        // this adapter with obj(true).
        val collectionItemFragment = CollectionItemFragmentAdapter.fromJson(reader, customScalarAdapters)
        // This check comes after the fragment read, so a missing __typename is only reported once
        // the fragment has parsed.
        if (__typename == null) throw AdapterUtils.missingFieldException(reader, "__typename")
        return GetCollectionQuery.Data1(
            __typename = __typename,
            collectionItemFragment = collectionItemFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCollectionQuery.Data1,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes its fields straight after __typename inside the same braces; the obj
        // wrapper used by the caller supplies the start and end of the object.
        CollectionItemFragmentAdapter.toJson(writer, customScalarAdapters, value.collectionItemFragment)
    }
}
