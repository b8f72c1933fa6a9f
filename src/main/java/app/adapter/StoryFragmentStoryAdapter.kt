/*
 * Converts StoryFragment.Story, a wrapper around an optional nested story object. Unlike
 * StoryFragmentSourceAdapter, the nested value is wrapped in nullable(). A missing key and an
 * explicit JSON null therefore both give a null story, and decoding never throws for it.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoryFragmentStoryAdapter : Adapter<StoryFragment.Story> {
  private val FIELD_NAMES: List<String> = listOf("story")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.Story {
    var story: StoryFragment.Story1? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() opens and closes the nested object around StoryFragmentStory1Adapter; nullable() maps a JSON
        // null to a null story.
        0 -> story = StoryFragmentStory1Adapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // story may be null here; it is passed positionally to the wrapper.
    return StoryFragment.Story(story)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoryFragment.Story,
  ) {
    // A null story is still written, as JSON null under the story key.
    writer.name("story")
    StoryFragmentStory1Adapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.story)
  }
}
