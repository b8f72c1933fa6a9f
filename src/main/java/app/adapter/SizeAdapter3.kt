package app.adapter

import com.apollographql.apollo.api.json.JsonReader

object SizeAdapter3 : b0.a_2<Image.Crop> {
  /**
   * The list order matters, because selectName answers with the position of a name in this list
   * and the when branches match on that position.
   */
  private val RESPONSE_NAMES = listOf("height", "width")

  override fun fromJson(reader: JsonReader, customScalarAdapters: b0.p_2): Image.Crop {
    var height: Int? = null
    var width: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> height = b0.b_2.k.fromJson(reader, customScalarAdapters)
        1 -> width = b0.b_2.k.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field is checked for null, so a response that lacks height or width still builds a
    // Crop with that dimension unset.
    return Image.Crop(
        height = height,
        width = width
    )
  }

  override fun toJson(writer: f0.d, customScalarAdapters: b0.p_2, value: Image.Crop) {
    writer.name("height")
    b0.b_2.k.toJson(writer, customScalarAdapters, value.height)

    writer.name("width")
    b0.b_2.k.toJson(writer, customScalarAdapters, value.width)
  }
}
