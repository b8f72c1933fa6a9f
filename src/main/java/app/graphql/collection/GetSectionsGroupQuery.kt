/*
 * Describes one GraphQL query that fetches the sections of a section group for a node, along with
 * the typed result it decodes into. Apollo first calls serializeVariables to write nodeId and
 * sectionGroupCodename. It then sends either the document or the operation id, and hands the
 * response JSON to the data adapter. The adapter builds Data down through sections, item edges and
 * nodes, and each node pairs its __typename with a SectionItemFragment read from the same JSON
 * object.
 */
package app.graphql.collection

import app.graphql.adapter.GetSectionsGroupQueryDataAdapter
import app.graphql.adapter.GetSectionsGroupQueryVariablesSerializer
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapter.SectionItemFragment

/**
 * Both properties are the query variables and both are required ID values in the document, so two
 * queries with equal variables compare equal.
 */
data class GetSectionsGroupQuery(
    val nodeId: String,
    val sectionGroupCodename: String
) : Query<GetSectionsGroupQuery.Data> {

    override fun adapter(): Adapter<Data> = GetSectionsGroupQueryDataAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The response root is a field named data of the schema's Query type, built here without any
     * selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tech.selratec.multiplatform.api.graphql.type.Query.type
    ).build()

    /**
     * Fixed operation identifier that Apollo can send in place of the full document text.
     */
    override fun id(): String = "9db72ba244890d00ab01bf419a636adde96a39bc3e60260e6df2e75bff5ab096"

    /**
     * Matches the operation name declared in OPERATION_DOCUMENT.
     */
    override fun name(): String = "getSectionsGroup"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Delegates writing of both variables to the serializer, passing this query and the
        // default-values flag unchanged.
        GetSectionsGroupQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * sectionGroup is nullable, so a null group in the response decodes to null instead of
     * failing.
     */
    data class Data(
        val sectionGroup: SectionGroup?
    ) : Query.Data

    data class SectionGroup(
        val sections: List<Section>
    )

    /**
     * title and items may be null, but an Items value always holds a non-null edges list.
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
     * The selection puts __typename before the fragment spread, and the fragment's fields come
     * from this same node.
     */
    data class Node(
        val __typename: String,
        val sectionItemFragment: SectionItemFragment
    )

    companion object {
        /**
         * The selections here must match what GetSectionsGroupQueryDataAdapter and SectionItemFragment read.
         * Each ${'$'} produces a literal variable marker inside the raw string.
         */
        val OPERATION_DOCUMENT: String =
            """
            query getSectionsGroup(${'$'}nodeId: ID!, ${'$'}sectionGroupCodename: ID!) { sectionGroup(codeName: ${'$'}sectionGroupCodename, nodeId: ${'$'}nodeId) { sections { title items { edges { node { __typename ...SectionItemFragment } } } } } }  fragment SectionItemFragment on SectionItem { id title url externalUrl lead role { code } flags { code } license { id name } prefix titles { id text role { code } } sources(source: RECOMMENDATION_OR_STORY) { id name url image { url caption } } authors(source: RECOMMENDATION_OR_STORY) { id name url tagline image { url } } topics(source: RECOMMENDATION_OR_STORY) { id name url kind { code } } teasers { text title role { code } } modificationTime creationTime image(source: RECOMMENDATION_OR_STORY) { caption url crop { height width } image { url width height license { note } sources { source { id name image { url } } } } } }
            """.trimIndent()
    }
}
