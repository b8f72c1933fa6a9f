/*
 * Describes a GraphQL query that fetches one page of stories for a single topic, for the Apollo
 * runtime to run. The runtime takes the query text from document(), writes topicId, limit, offset
 * and sortType as JSON through serializeVariables, and parses the reply into Data through
 * adapter(). Data holds Stories, then a list of Edge values, then a Node on each edge, and each
 * level compares by value. All four arguments are read-only, so fetching the next page means
 * building a new query with a larger offset.
 */
package app.graphql.collection

import app.graphql.adapter.GetStoriesByTopicQueryDataAdapter
import app.graphql.adapter.GetStoriesByTopicQueryVariablesSerializer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.adapter.ListItemFragment
import java.io.IOException
import tech.selratec.multiplatform.api.graphql.type.StorySortFieldsEnum

/**
 * GraphQL query that loads a page of stories of one topic.
 */
class GetStoriesByTopicQuery(
   val topicId: Any,
   val limit: Int,
   val offset: Int,
   val sortType: StorySortFieldsEnum,
) : Query<GetStoriesByTopicQuery.Data> {
  /**
   * A fixed operation identifier. Apollo can send it in place of the full document when persisted
   * queries are enabled, so that only works if the server knows this exact value.
   */
  override fun id(): String = "c2883d21a7e016859b37842dfba8dae8baad4df739d68f7407c5be835f40e3b3"

  /**
   * Must match the operation name after "query" in OPERATION_DOCUMENT, since GraphQL picks the
   * operation to run by this name.
   */
  override fun name(): String = "getStoriesByTopic"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Declares the response root as a field named "data" of the schema's Query type. Apollo starts
   * from this field when it reads or writes the result in its normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tech.selratec.multiplatform.api.graphql.type.Query.type
  ).build()

  /**
   * obj() wraps the data adapter so that it reads the JSON object under "data" into Data, down to
   * each node's ListItemFragment.
   */
  override fun adapter(): Adapter<Data> = GetStoriesByTopicQueryDataAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Passes this query so the serializer can read its four properties. withDefaultValues is
    // passed on unchanged.
    GetStoriesByTopicQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  class Data(
    val stories: Stories,
  ) : Query.Data {
    override fun toString(): String = "Data(stories=$stories)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (stories != other.stories) return false
      return true
    }

    override fun hashCode(): Int {
      return stories.hashCode()
    }
  }

  class Stories(
    val edges: List<Edge>,
  ) {
    override fun toString(): String = "Stories(edges=$edges)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Stories) return false
      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int {
      return edges.hashCode()
    }
  }

  /**
   * cursor is nullable and typed Any. hashCode counts a null cursor as 0, so two edges with the
   * same node and no cursor are equal and hash alike.
   */
  class Edge(
    val node: Node,
    val cursor: Any?,
  ) {
    override fun toString(): String = "Edge(node=$node, cursor=$cursor)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (node != other.node) return false
      if (cursor != other.cursor) return false
      return true
    }

    override fun hashCode(): Int {
      var result = node.hashCode()
      result = 31 * result + (cursor?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * __typename is kept next to the fragment data because the document selects it beside
   * ...ListItemFragment on every node.
   */
  class Node(
    val __typename: String,
    val listItemFragment: ListItemFragment,
  ) {
    override fun toString(): String = "Node(__typename=$__typename, listItemFragment=$listItemFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (__typename != other.__typename) return false
      if (listItemFragment != other.listItemFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + listItemFragment.hashCode()
      return result
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetStoriesByTopicQuery) return false
    if (topicId != other.topicId) return false
    if (limit != other.limit) return false
    if (offset != other.offset) return false
    if (sortType != other.sortType) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier mix. With a topicId hash of 1, limit 20 and offset 0, the result
   * goes 31*1+20 = 51, then 31*51+0 = 1581, then 31*1581 plus the sortType hash. Overflow wraps
   * without error.
   */
  override fun hashCode(): Int {
    var result = topicId.hashCode()
    result = 31 * result + limit
    result = 31 * result + offset
    result = 31 * result + sortType.hashCode()
    return result
  }

  override fun toString(): String = "GetStoriesByTopicQuery(topicId=$topicId, limit=$limit, offset=$offset, sortType=$sortType)"

  companion object {
    /**
     * The getter builds the string again on every read. Each ${'$'} gives a literal dollar sign,
     * so GraphQL variables such as $limit are not treated as Kotlin templates. topicId is wrapped
     * in a one-element "in" list, and the order is fixed to DESC, so only the sort field can
     * change. AuthorFragment and ListItemStoryFragment are included because ListItemFragment uses
     * them.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getStoriesByTopic(${'$'}topicId: UUID!, ${'$'}limit: Int!, ${'$'}offset: Int!, ${'$'}sortType: StorySortFieldsEnum!) { stories(limit: ${'$'}limit, offset: ${'$'}offset, filter: { topic: { in: [${'$'}topicId] }  } , sortBy: [{ field: ${'$'}sortType order: DESC } ]) { edges { node { __typename ...ListItemFragment } cursor } } }  fragment AuthorFragment on Author { __typename id image { caption url image { sources { source { id name } } } } name tagline publicationPoint { url } }  fragment ListItemStoryFragment on Story { sources { source { id name image { url } } } topics { topic { id name publicationPoint { url } kind { code } } } }  fragment ListItemFragment on Story { __typename id title mainPublicationPoint { url } link { url } kind { code } flags { code } license { id name } titles { id text role { code } } authors { author { __typename ...AuthorFragment } } date { creationTime modificationTime } image { caption url crop { width height } image { url width height license { note } sources { source { id name } } } } ...ListItemStoryFragment }"
  }
}
