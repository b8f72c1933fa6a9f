/*
 * Writes the two string variables of GetSectionsGroupQuery, nodeId and sectionGroupCodename, as
 * name/value pairs.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object GetSectionsGroupQueryVariablesSerializer {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetSectionsGroupQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only names and values are written, so the caller must already have begun the enclosing JSON
    // object.
    writer.name("nodeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.nodeId)
    writer.name("sectionGroupCodename")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionGroupCodename)
  }
}
