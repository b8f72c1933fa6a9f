/*
 * Defines one page of a GraphQL request for a section's items, and the typed result it parses
 * into. The four constructor values are written out as the operation variables by
 * GetSectionPageQueryVariablesSerializer, and OPERATION_DOCUMENT is the query text sent with them.
 * The response is read by GetSectionPageQuerySectionPageDataAdapter into a tree of nested classes:
 * SectionPageData, then SectionPageSection, then SectionPageItems, which holds SectionPageEdge
 * entries (each a cursor plus a SectionPageNode) and a SectionPageInfo. The document passes
 * pageCursor to the items field's after argument, so an endCursor from one result can be fed into
 * the next query. Every class compares and hashes by all of its fields.
 */
package app.graphql.collection

import app.adapter.SectionItemFragment
import app.graphql.adapter.GetSectionPageQueryVariablesSerializer
import app.graphql.adapter.GetSectionPageQuerySectionPageDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The constructor properties double as the operation variables. pageCursor is nullable to match
 * the optional String variable. nodeId, sectionCodename and resultsPerPage fill the required ID!,
 * ID! and Int! variables.
 */
class GetSectionPageQuery(
    val nodeId: String,
    val sectionCodename: String,
    val pageCursor: String?,
    val resultsPerPage: Int
) : Query<GetSectionPageQuery.SectionPageData> {

    override fun id() = "55ac5563390536326233e2ceebb9ec5c6f9cbd3485661bb4bb195dd7b7ad4af4"

    /**
     * Matches the operation name declared after the query keyword in OPERATION_DOCUMENT.
     */
    override fun name() = "getSectionPage"

    override fun document() = OPERATION_DOCUMENT

    /**
     * Root field named data, typed with the schema's Query type, from which the response is read.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tech.selratec.multiplatform.api.graphql.type.Query.type
    ).build()

    /**
     * Builds SectionPageData from the response JSON; the field shapes it expects follow the
     * selections in OPERATION_DOCUMENT.
     */
    override fun adapter(): Adapter<SectionPageData> = GetSectionPageQuerySectionPageDataAdapter.obj()

    /**
     * Passes this query to the serializer, which reads the constructor properties. The
     * withDefaultValues flag and the scalar adapters are forwarded unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = GetSectionPageQueryVariablesSerializer.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )

    companion object {
        // The fragment definition is appended after the query so that the spread
        // ...SectionItemFragment inside node can be resolved. The query asks for the section
        // title, then a slice of items limited by first and starting after the cursor. Each edge
        // carries its cursor and a node with __typename, and pageInfo carries endCursor and
        // hasNextPage.
        val OPERATION_DOCUMENT = "query getSectionPage(\$nodeId: ID!, \$sectionCodename: ID!, \$pageCursor: String, \$resultsPerPage: Int!) { section(codeName: \$sectionCodename, nodeId: \$nodeId) { title items(after: \$pageCursor, first: \$resultsPerPage) { edges { cursor node { __typename ...SectionItemFragment } } pageInfo { endCursor hasNextPage } } } }  fragment SectionItemFragment on SectionItem { id title url externalUrl lead role { code } flags { code } license { id name } prefix titles { id text role { code } } sources(source: RECOMMENDATION_OR_STORY) { id name url image { url caption } } authors(source: RECOMMENDATION_OR_STORY) { id name url tagline image { url } } topics(source: RECOMMENDATION_OR_STORY) { id name url kind { code } } teasers { text title role { code } } modificationTime creationTime image(source: RECOMMENDATION_OR_STORY) { caption url crop { height width } image { url width height license { note } sources { source { id name image { url } } } } } }"
    }

    /**
     * Two queries are equal only if all four variables match, so the same section at a different
     * cursor or page size counts as a different query.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSectionPageQuery) return false
        if (nodeId != other.nodeId) return false
        if (sectionCodename != other.sectionCodename) return false
        if (pageCursor != other.pageCursor) return false
        if (resultsPerPage != other.resultsPerPage) return false
        return true
    }

    override fun hashCode(): Int {
        // The Int's own hash is its value, and a null cursor contributes 0. For example, with
        // hashes nodeId 1 and sectionCodename 2, a null cursor and resultsPerPage 10: the steps
        // give 33, then 1023, then 31723.
        var result = 31 * nodeId.hashCode() + sectionCodename.hashCode()
        result = 31 * result + (pageCursor?.hashCode() ?: 0)
        result = 31 * result + resultsPerPage.hashCode()
        return result
    }

     override fun toString(): String {
        return "GetSectionPageQuery(nodeId=$nodeId, sectionCodename=$sectionCodename, pageCursor=$pageCursor, resultsPerPage=$resultsPerPage)"
    }

    /**
     * Root of the parsed result; section is null when the response carries no section.
     */
    class SectionPageData(val section: SectionPageSection?) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionPageData) return false
            if (section != other.section) return false
            return true
        }

        /**
         * The nullable hashCode extension returns 0 for a null section, so this does not throw.
         */
        override fun hashCode(): Int = section.hashCode()

        override fun toString(): String = "Data(section=$section)"

    }

    class SectionPageSection(val title: String?, val items: SectionPageItems?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionPageSection) return false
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
     * The edges list itself is non-null, while pageInfo may be absent.
     */
    class SectionPageItems(val edges: List<SectionPageEdge>, val pageInfo: SectionPageInfo?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionPageItems) return false
            if (edges != other.edges) return false
            if (pageInfo != other.pageInfo) return false
            return true
        }

        override fun hashCode(): Int {
            var result = edges.hashCode()
            result = 31 * result + (pageInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Items(edges=$edges, pageInfo=$pageInfo)"
        }
    }

    /**
     * endCursor is typed Any? rather than String, so its equality and hash are those of whatever
     * object the adapter stores.
     */
    class SectionPageInfo(val endCursor: Any?, val hasNextPage: Boolean?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionPageInfo) return false
            if (endCursor != other.endCursor) return false
            if (hasNextPage != other.hasNextPage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = endCursor?.hashCode() ?: 0
            result = 31 * result + (hasNextPage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage)"
        }
    }

    /**
     * Unlike pageInfo's fields, each edge's cursor and node are non-null.
     */
    class SectionPageEdge(val cursor: Any, val node: SectionPageNode) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionPageEdge) return false
            if (cursor != other.cursor) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int {
            var result = cursor.hashCode()
            result = 31 * result + node.hashCode()
            return result
        }

        override fun toString(): String {
            return "Edge(cursor=$cursor, node=$node)"
        }
    }

    /**
     * Pairs the concrete __typename with the fragment data parsed from the same node object.
     */
    class SectionPageNode(val __typename: String, val sectionItemFragment: SectionItemFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionPageNode) return false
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
