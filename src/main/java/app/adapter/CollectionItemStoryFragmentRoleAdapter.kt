/*
 * fromJson walks the keys with FIELD_NAMES and stores code whenever index 0 comes back. After the
 * loop, a null code throws the AdapterUtils missing-field exception.
 * CollectionItemStoryFragmentTitleAdapter uses this adapter, wrapped in obj() and nullable(), for
 * its role key.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Same shape as SectionItemFragmentRoleAdapter, but for CollectionItemStoryFragment.Role: one required code
 * string, with the object braces left to an obj() wrapper.
 */
object CollectionItemStoryFragmentRoleAdapter : Adapter<CollectionItemStoryFragment.Role> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemStoryFragment.Role {
        var code: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For an object such as {"code": "editor"} this builds Role(code = "editor"), and for {}
        // it throws an error naming code.
        return CollectionItemStoryFragment.Role(
            code = code ?: throw AdapterUtils.missingFieldException(reader, "code")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemStoryFragment.Role) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    private val FIELD_NAMES = listOf("code")

}
