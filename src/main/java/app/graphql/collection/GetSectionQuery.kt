/*
 * Defines a GraphQL request for a whole section without paging, and the typed result it parses
 * into. Only nodeId and sectionCodename are written as variables, by
 * GetSectionQueryVariablesSerializer, and OPERATION_DOCUMENT is the query text.
 * GetSectionQuerySectionDataAdapter reads the response into SectionData, then SectionSection, then
 * SectionItems. That holds a list of SectionEdge, each wrapping one SectionNode. Unlike the paged
 * query, edges here carry no cursor and items carry no pageInfo, so a result gives no position to
 * continue from. All classes compare and hash by all their fields.
 */
package app.graphql.collection

import app.adapter.SectionItemFragment
import app.graphql.adapter.GetSectionQueryVariablesSerializer
import app.graphql.adapter.GetSectionQuerySectionDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Both properties feed required ID! variables of the operation.
 */
class GetSectionQuery(
    val nodeId: String,
    val sectionCodename: String,
) : Query<GetSectionQuery.SectionData> {

    override fun id(): String = "d8d554013c39b5130850bfda8cf9ec4f8e823fdea74d36f545ec78a60a3ebe4f"

    /**
     * Matches the operation name declared after the query keyword in OPERATION_DOCUMENT.
     */
    override fun name(): String = "getSection"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Root field named data, typed with the schema's Query type, from which the response is read.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tech.selratec.multiplatform.api.graphql.type.Query.type
    ).build()

    /**
     * Builds SectionData from the response JSON; the field shapes it expects follow the selections
     * in OPERATION_DOCUMENT.
     */
    override fun adapter(): Adapter<SectionData> = GetSectionQuerySectionDataAdapter.obj()

    /**
     * Passes this query to the serializer, which reads nodeId and sectionCodename.
     * withDefaultValues is forwarded unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = GetSectionQueryVariablesSerializer.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )

    companion object {

        // Items is requested with no after or first arguments, and each edge selects only node.
        // The fragment text is appended after the query so that the spread inside node resolves.
        val OPERATION_DOCUMENT = "query getSection(\$nodeId: ID!, \$sectionCodename: ID!) { section(codeName: \$sectionCodename, nodeId: \$nodeId) { title items { edges { node { __typename ...SectionItemFragment } } } } }  fragment SectionItemFragment on SectionItem { id title url externalUrl lead role { code } flags { code } license { id name } prefix titles { id text role { code } } sources(source: RECOMMENDATION_OR_STORY) { id name url image { url caption } } authors(source: RECOMMENDATION_OR_STORY) { id name url tagline image { url } } topics(source: RECOMMENDATION_OR_STORY) { id name url kind { code } } teasers { text title role { code } } modificationTime creationTime image(source: RECOMMENDATION_OR_STORY) { caption url crop { height width } image { url width height license { note } sources { source { id name image { url } } } } } }"
    }

    /**
     * Equality covers both variables, matching the two fields that hashCode mixes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSectionQuery) return false
        if (nodeId != other.nodeId) return false
        if (sectionCodename != other.sectionCodename) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, with hashes nodeId 1 and sectionCodename 2, the result is 31 * 1 + 2 = 33.
        var result = 31 * nodeId.hashCode() + sectionCodename.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetSectionQuery(nodeId=$nodeId, sectionCodename=$sectionCodename)"
    }

    /**
     * Root of the parsed result; section is null when the response carries no section.
     */
    class SectionData(val section: SectionSection?) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionData) return false
            if (section != other.section) return false
            return true
        }

        /**
         * The nullable hashCode extension returns 0 for a null section, so this does not throw.
         */
        override fun hashCode(): Int = section.hashCode()

        override fun toString(): String = "Data(section=$section)"
    }

    class SectionSection(
        val title: String?,
        val items: SectionItems?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionSection) return false
            if (title != other.title) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Section(title=$title, items=$items)"
        }
    }

    /**
     * The edges list itself is non-null. It has no pageInfo, because the document selects none.
     */
    class SectionItems(val edges: List<SectionEdge>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionItems) return false
            if (edges != other.edges) return false
            return true
        }

        override fun hashCode(): Int = edges.hashCode()

        override fun toString(): String = "Items(edges=$edges)"
    }

    /**
     * Wraps only the node, since the document selects no cursor on these edges.
     */
    class SectionEdge(val node: SectionNode) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionEdge) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "Edge(node=$node)"
    }

    /**
     * Pairs the concrete __typename with the fragment data parsed from the same node object.
     */
    class SectionNode(val __typename: String, val sectionItemFragment: SectionItemFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionNode) return false
            if (__typename != other.__typename) return false
            if (sectionItemFragment != other.sectionItemFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + sectionItemFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Node(__typename=$__typename, sectionItemFragment=$sectionItemFragment)"
        }
    }
}
