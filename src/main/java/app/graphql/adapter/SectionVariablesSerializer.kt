package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import b0.Adapters
import b0.CustomScalarAdapters
import f0.JsonWriter

/**
 * Writes "nodeId" and then "sectionGroupCodename". Both go through the same adapter, and both
 * names are always written.
 */
object SectionVariablesSerializer {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetSectionsGroupQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("nodeId")
    Adapters.a.toJson(writer, customScalarAdapters, value.nodeId)
    writer.name("sectionGroupCodename")
    Adapters.a.toJson(writer, customScalarAdapters, value.sectionGroupCodename)
  }
}
