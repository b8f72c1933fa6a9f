/*
 * Maps GetNodeConfigsQuery.BurgerMenu to and from JSON. It keeps one required "data" field as an
 * untyped value via AnyAdapter, so whatever structure sits under that key passes through
 * unchecked.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GetNodeConfigsQueryBurgerMenuAdapter: Adapter<GetNodeConfigsQuery.BurgerMenu> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.BurgerMenu {
        var _data: Any? = null

        // For {"data": X} selectName returns 0 once, then a value other than 0 at the end of the
        // object, which breaks the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The null check comes after the loop, so a missing "data" key is reported only once the
        // whole object has been read.
        return GetNodeConfigsQuery.BurgerMenu(_data ?: throw missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.BurgerMenu) {
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}
