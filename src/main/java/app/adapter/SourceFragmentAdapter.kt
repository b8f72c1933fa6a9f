package app.adapter

import com.apollographql.apollo.api.json.JsonReader

object SourceFragmentAdapter : b0.a_2<ImageFragment.SourceDetails> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: b0.p_2): ImageFragment.SourceDetails {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = b0.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // Because of the rewind, this parse sees every field of the object, including the __typename
    // already read above.
    val sourceFragment = SourceFragmentDataAdapter.fromJson(reader, customScalarAdapters)

    return ImageFragment.SourceDetails(
        __typename =  __typename ?: throw am.a_2.A(reader, "__typename"),
        sourceFragment = sourceFragment
    )
  }

  override fun toJson(writer: f0.d, customScalarAdapters: b0.p_2, value: ImageFragment.SourceDetails) {
    writer.name("__typename")
    b0.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same object right after __typename, with no name of their
    // own.
    SourceFragmentDataAdapter.toJson(writer, customScalarAdapters, value.sourceFragment)
  }
}
