/*
 * Writes the variables of GetSectionFromGroupQuery as name/value pairs inside a JSON object that
 * the caller has opened and must close. Nothing is read back here.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionFromGroupQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object GetSectionFromGroupQueryVariablesSerializer {
	fun serializeVariables(
		writer: JsonWriter,
		value: GetSectionFromGroupQuery,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean
	) {
		// All three variables are non-null strings, always written in this order: nodeId,
		// sectionGroupCodename, sectionCodename.
		writer.name("nodeId")
		StringAdapter.toJson(writer, customScalarAdapters, value.nodeId)

		// Every name call must be followed by exactly one value. Writing two names in a row would
		// leave the JSON invalid.
		writer.name("sectionGroupCodename")
		StringAdapter.toJson(writer, customScalarAdapters, value.sectionGroupCodename)

		writer.name("sectionCodename")
		StringAdapter.toJson(writer, customScalarAdapters, value.sectionCodename)
	}
}
