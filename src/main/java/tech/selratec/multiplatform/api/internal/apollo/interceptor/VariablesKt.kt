/*
 * Renders selected variables of five known collection queries as a parenthesized string of name:
 * value pairs.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.Operation
import app.graphql.collection.GetSectionFromGroupQuery
import app.graphql.collection.GetSectionPageQuery
import app.graphql.collection.GetSectionQuery
import app.graphql.collection.GetSectionsGroupQuery
import app.graphql.collection.GetStoryQuery

/**
 * Null values and values failing the String cast print as empty; any other operation gives
 * "(null)" because the else branch's null is interpolated. For example, GetStoryQuery with id "42"
 * gives "(id: 42)".
 */
fun Operation<*>.variables(): String = "(${
    when (this) {
        is GetStoryQuery -> {
            "id: ${id as? String ?: ""}"
        }
        is GetSectionFromGroupQuery -> {
            "node: ${nodeId ?: ""}, sectionGroup: ${sectionGroupCodename ?: ""}, section: ${sectionCodename as? String ?: ""}"
        }
        is GetSectionQuery -> {
            "node: ${nodeId ?: ""}, section: ${sectionCodename as? String ?: ""}"
        }
        is GetSectionsGroupQuery -> {
            "node: ${nodeId ?: ""}, sectionGroup: ${sectionGroupCodename as? String ?: ""}"
        }
        is GetSectionPageQuery -> {
            "node: ${nodeId ?: ""}, section: ${sectionCodename ?: ""}, pageCursor: ${pageCursor as? String ?: ""}, resultsPerPage: $resultsPerPage"
        }
        else -> null
    }
})"
