package app.adapter

import b0.a_2
import b0.b_2
import b0.p_2
import com.apollographql.apollo.api.json.JsonReader
import f0.d

/**
 * Both timestamps are optional. Nothing is checked after the loop, so an empty object yields
 * Date2(null, null).
 */
object TimestampsAdapter : a_2<StoryFragment.Date2> {
    private val FIELD_NAMES = listOf("creationTime", "modificationTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: p_2): StoryFragment.Date2 {
        var creationTime: Any? = null
        var modificationTime: Any? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> creationTime = b_2.m.fromJson(reader, customScalarAdapters)
                1 -> modificationTime = b_2.m.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StoryFragment.Date2(creationTime, modificationTime)
    }

    /**
     * Null timestamps are still written under their names.
     */
    override fun toJson(writer: d, customScalarAdapters: p_2, value: StoryFragment.Date2) {
        writer.name("creationTime")
        b_2.m.toJson(writer, customScalarAdapters, value.creationTime)
        writer.name("modificationTime")
        b_2.m.toJson(writer, customScalarAdapters, value.modificationTime)
    }
}
