/*
 * Reads and writes one story node of the topic query as its __typename plus the ListItemFragment
 * fields of the same object. A first pass matches only __typename; the reader is then rewound so
 * ListItemFragmentAdapter can read the object from its start. This depends on the buffered reader
 * that GetStoriesByTopicQueryEdgeAdapter supplies through obj(true).
 */
package app.graphql.adapter

import app.adapter.ListItemFragmentAdapter
import app.graphql.collection.GetStoriesByTopicQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetStoriesByTopicQueryNodeAdapter : Adapter<GetStoriesByTopicQuery.Node> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoriesByTopicQuery.Node {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    reader.rewind()
                    // The fragment is read before the typename is checked
                    val listItemFragment = ListItemFragmentAdapter.fromJson(reader, customScalarAdapters)
                    return GetStoriesByTopicQuery.Node(
                        __typename = __typename ?: throw AdapterUtils.missingFieldException(reader, "__typename"),
                        listItemFragment = listItemFragment
                    )
                }
            }
        }
    }

    /**
     * Only names and values are written here, with no beginObject. The obj(true) wrapper in
     * GetStoriesByTopicQueryEdgeAdapter opens and closes the node object around these fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoriesByTopicQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ListItemFragmentAdapter.toJson(writer, customScalarAdapters, value.listItemFragment)
    }
}
