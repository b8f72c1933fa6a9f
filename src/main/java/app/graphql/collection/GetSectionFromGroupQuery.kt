/*
 * Defines the getSectionFromGroup GraphQL query for Apollo. It selects a section group by node id
 * and group codename, filters its sections by a section codename, and returns each section's title
 * and its items as edges of SectionItemFragment nodes. Variable writing goes to
 * GetSectionFromGroupQueryVariablesSerializer and response parsing to
 * GetSectionFromGroupQueryDataAdapter. The query holds only its three variables.
 */
package app.graphql.collection

import app.graphql.adapter.GetSectionFromGroupQueryDataAdapter
import app.graphql.adapter.GetSectionFromGroupQueryVariablesSerializer
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.adapter.SectionItemFragment

/**
 * In the document, sectionGroupCodename feeds sectionGroup's codeName argument, and
 * sectionCodename feeds the codeName argument of sections. All three are declared ID!, so each
 * must be supplied.
 */
data class GetSectionFromGroupQuery(
  val nodeId: String,
  val sectionGroupCodename: String,
  val sectionCodename: String
) : Query<GetSectionFromGroupQuery.Data> {

  override fun id(): String = "ff4d1852c9f807d35cdbcfabb1087ad7b24a1b997cca8e8ddccde4f29851748c"

  override fun name(): String = "getSectionFromGroup"

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tech.selratec.multiplatform.api.graphql.type.Query.type
  ).build()

  override fun adapter(): Adapter<Data> = GetSectionFromGroupQueryDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = GetSectionFromGroupQueryVariablesSerializer.serializeVariables(
    writer,
    this,
    customScalarAdapters,
    withDefaultValues
  )

  data class Data(
    val sectionGroup: SectionGroup?
  ) : Query.Data

  data class SectionGroup(
    val sections: List<Section>
  )

  /**
   * title and items may be null. Inside Items, however, each Edge and its Node are non-null types,
   * so the model has no slot for a missing node.
   */
  data class Section(
    val title: String?,
    val items: Items?
  )

  data class Items(
    val edges: List<Edge>
  )

  data class Edge(
    val node: Node
  )

  /**
   * Unlike Content in getContentSite, this fragment field is non-null, so every node is expected
   * to carry SectionItemFragment data.
   */
  data class Node(
    val __typename: String,
    val sectionItemFragment: SectionItemFragment
  )

  companion object {
    /**
     * sources, authors, topics and image pass RECOMMENDATION_OR_STORY as a fixed enum argument in
     * the text rather than as a variable, so callers cannot change it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getSectionFromGroup(\$nodeId: ID!, \$sectionGroupCodename: ID!, \$sectionCodename: ID!) { sectionGroup(codeName: \$sectionGroupCodename, nodeId: \$nodeId) { sections(codeName: \$sectionCodename) { title items { edges { node { __typename ...SectionItemFragment } } } } } }  fragment SectionItemFragment on SectionItem { id title url externalUrl lead role { code } flags { code } license { id name } prefix titles { id text role { code } } sources(source: RECOMMENDATION_OR_STORY) { id name url image { url caption } } authors(source: RECOMMENDATION_OR_STORY) { id name url tagline image { url } } topics(source: RECOMMENDATION_OR_STORY) { id name url kind { code } } teasers { text title role { code } } modificationTime creationTime image(source: RECOMMENDATION_OR_STORY) { caption url crop { height width } image { url width height license { note } sources { source { id name image { url } } } } } }"
  }
}
