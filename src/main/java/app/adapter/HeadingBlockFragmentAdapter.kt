/*
 * Converts a heading block, made of a required type and text plus an optional integer level, to
 * and from HeadingBlockFragment. fromJson reads keys until the object ends and then enforces the
 * two strings. Both methods carry @Throws(IOException::class) so that Java callers must handle
 * that checked exception.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.io.IOException

object HeadingBlockFragmentAdapter : Adapter<HeadingBlockFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "level",
        "text"
    )

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HeadingBlockFragment {
        var type: String? = null
        // level stays null both when the key is absent and when it holds JSON null, since
        // NullableIntAdapter accepts either.
        var level: Int? = null
        var text: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only type and text are enforced; {"type":"h","text":"t"} yields a heading whose level is
        // null.
        return HeadingBlockFragment(
            type = type ?: throw AdapterUtils.missingFieldException(reader, "type"),
            level = level,
            text = text ?: throw AdapterUtils.missingFieldException(reader, "text")
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeadingBlockFragment
    ) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("level")
        // A null level is still written as the level name with a JSON null value rather than being
        // left out.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
