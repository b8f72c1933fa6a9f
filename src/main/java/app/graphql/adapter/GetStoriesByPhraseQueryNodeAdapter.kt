/*
 * Turns one story node of the phrase query into GetStoriesByPhraseQuery.Node and back. The JSON
 * object is read twice: first for __typename, then, after a rewind, by ListItemFragmentAdapter for
 * the fragment fields. Because of that second pass, the reader passed in must be able to go back
 * to the object's start, such as the buffered reader that obj(true) supplies.
 */
package app.graphql.adapter

import app.adapter.ListItemFragmentAdapter
import app.graphql.collection.GetStoriesByPhraseQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object GetStoriesByPhraseQueryNodeAdapter : Adapter<GetStoriesByPhraseQuery.Node> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoriesByPhraseQuery.Node {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val listItemFragment = ListItemFragmentAdapter.fromJson(reader, customScalarAdapters)
        val __typenameObj = __typename

        // This check runs only after the fragment is parsed. A node without __typename still goes
        // through ListItemFragmentAdapter first, so any error raised there is thrown before this
        // one.
        if (__typenameObj == null) {
            throw missingFieldException(reader, "__typename")
        }
        return GetStoriesByPhraseQuery.Node(__typenameObj, listItemFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoriesByPhraseQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ListItemFragmentAdapter.toJson(writer, customScalarAdapters, value.listItemFragment)
    }
}
