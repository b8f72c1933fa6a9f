package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.a_2
import b0.b_2
import b0.p_2
import com.apollographql.apollo.api.json.JsonReader
import f0.d

/**
 * Maps the single code field onto SectionItemFragment.TopicKind. A code that never arrives throws
 * after the loop.
 */
object CodeAdapter3 : a_2<SectionItemFragment.TopicKind> {
    private val FIELD_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: p_2): SectionItemFragment.TopicKind {
        var code: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (code == null) throw AdapterUtils.missingFieldException(reader, "code")
        return SectionItemFragment.TopicKind(code)
    }

    /**
     * Writes only the name and value. The enclosing object is left to the caller.
     */
    override fun toJson(writer: d, customScalarAdapters: p_2, value: SectionItemFragment.TopicKind) {
        writer.name("code")
        b_2.a.toJson(writer, customScalarAdapters, value.code)
    }
}
