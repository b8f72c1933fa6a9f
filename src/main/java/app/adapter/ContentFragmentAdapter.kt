/*
 * Reads ContentFragment from an object with a required array of blocks and a required role object.
 * list() applies ContentFragmentBlockAdapter, inside a buffered obj(true) wrapper, to every array
 * element in order. After the loop both fields are checked, blocks first. toJson writes blocks
 * then role with the same wrappers.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.list

object ContentFragmentAdapter : Adapter<ContentFragment> {
  private val RESPONSE_NAMES = listOf("blocks", "role")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentFragment {
    var blocks: List<ContentFragment.Block>? = null
    var role: ContentFragment.Role? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each block is read with the buffered flag set, which ContentFragmentBlockAdapter's rewind() calls
        // depend on.
        0 -> blocks = ContentFragmentBlockAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        // role uses an unbuffered obj() wrapper and no nullable(), and a missing role is caught by
        // the check below.
        1 -> role = ContentFragmentRoleAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty blocks array is accepted, because only an absent key fails here.
    if (blocks == null) {
      throw AdapterUtils.missingFieldException(reader, "blocks")
    }
    if (role == null) {
      throw AdapterUtils.missingFieldException(reader, "role")
    }
    return ContentFragment(blocks, role)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentFragment
  ) {
    writer.name("blocks")
    ContentFragmentBlockAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.blocks)
    writer.name("role")
    ContentFragmentRoleAdapter.obj().toJson(writer, customScalarAdapters, value.role)
  }
}
