package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * Wraps one required "code" string. Reading an object without it throws the result of
 * AdapterUtils.missingField instead of returning a Kind with a null code.
 */
object CodeAdapter6 : Adapter<StoryFragment.Kind> {
  private val RESPONSE_NAMES = listOf(
    "code"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.Kind {
    var code: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return StoryFragment.Kind(
      code = code ?: throw AdapterUtils.missingField(reader, "code")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoryFragment.Kind
  ) {
    writer.name("code")
    Adapters.a.toJson(writer, customScalarAdapters, value.code)
  }
}
