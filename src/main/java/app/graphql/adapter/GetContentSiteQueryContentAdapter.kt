/*
 * Decodes polymorphic content that may be an author, a story or a topic. A first pass reads
 * __typename; then, for each of the three types, possibleTypes(...).evaluate tests the type name
 * and, on a match, the reader is rewound and that fragment adapter reads the whole object again.
 * The resulting Content keeps the type name plus up to three fragments, with those that did not
 * match left null. Each rewind relies on the buffered reader that GetContentSiteQueryData1Adapter
 * supplies through obj(true).
 */
package app.graphql.adapter

import app.adapter.AuthorFragment
import app.adapter.AuthorFragmentAdapter
import app.adapter.StoryFragment
import app.adapter.StoryFragmentAdapter
import app.adapter.TopicFragment
import app.adapter.TopicFragmentAdapter
import app.graphql.collection.GetContentSiteQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object GetContentSiteQueryContentAdapter : Adapter<GetContentSiteQuery.Content> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContentSiteQuery.Content {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename ends decoding here with IllegalStateException rather than the
        // missing-field exception the other adapters use; after this line __typename is smart-cast
        // to String.
        __typename ?: throw IllegalStateException("__typename was not found")

        var authorFragment: AuthorFragment? = null
        // For example, __typename "Story" fails the Author check, passes the Story check and fails
        // the Topic check, so only storyFragment is set. A type name matching none of the three
        // leaves all fragments null without an error.
        if (possibleTypes("Author").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            authorFragment = AuthorFragmentAdapter.fromJson(reader, customScalarAdapters)
        }
        var storyFragment: StoryFragment? = null
        if (possibleTypes("Story").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind is called before every fragment read because the previous pass left the
            // reader at the end of the object.
            reader.rewind()
            storyFragment = StoryFragmentAdapter.fromJson(reader, customScalarAdapters)
        }
        var topicFragment: TopicFragment? = null
        if (possibleTypes("Topic").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            topicFragment = TopicFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        return GetContentSiteQuery.Content(
            __typename = __typename,
            authorFragment = authorFragment,
            storyFragment = storyFragment,
            topicFragment = topicFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContentSiteQuery.Content) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Only fragments that are present are written, each merging its fields into the same
        // object after __typename.
        value.authorFragment?.let { AuthorFragmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.storyFragment?.let { StoryFragmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.topicFragment?.let { TopicFragmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
