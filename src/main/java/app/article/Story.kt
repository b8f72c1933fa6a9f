/*
 * Holds one story's data as an immutable record and adds derived views over it. Each getter scans
 * the flags, topics or extensions list on every read, so no result is cached. The lookups match
 * code strings exactly, so a difference in case or spelling counts as absent.
 */
package app.article

import content.ContentSite
import kotlinx.datetime.Instant
import io.ktor.http.Url

data class Story(
    override val id: String,
    val websiteSpaceUUID: String,
    val contentSpaceId: String,
    val kind: ArticleType,
    val authors: List<Author>,
    val blocks: List<ContentBlock>,
    val flags: List<Flag>,
    val canonicalUrl: Url,
    val externalUrl: Url?,
    val title: String,
    val extraTitles: List<ExtraTitle>,
    val topics: List<Topic>,
    val extensions: List<StoryExtension>,
    val updatedAt: Instant,
    val createdAt: Instant,
    val modifiedAt: Instant?,
    val image: ArticleImage?,
    val header: Header?,
    val sources: List<ImageSource>,
    val license: ImageLicense?
) : ContentSite {
    // File URL of the first "audio" extension, if it has a non-empty one
    val audioStreamUrl: Url?
        get() =
            (extensions.filterIsInstance<StoryExtension.OtherSection>().find { it.type == "audio" }?.data?.let {
                (it["file"] as? Map<*, *>)?.let {
                    (it["url"] as? String)?.takeIf { it.isNotEmpty() }
                }
            })?.let {
                // A missing extension or file map, or a url that is not a string, gives null
                // before the parse here.
                Url(it)
            }

    /**
     * Keeps every topic coded "disclaimer", in list order.
     */
    val disclaimers: List<Topic>
        get() = topics.filter { it.code == "disclaimer" }

    /**
     * Returns only the first "category" topic, or null if there is none.
     */
    val primaryCategory: Topic?
        get() = topics.firstOrNull { topic -> topic.code == "category" }

    val shouldForceStoryIntoWebview: Boolean
        get() = flags.any { it.code == "mobile_app_open_in_webview" }

    val shouldHaveAdsDisabled: Boolean
        get() = flags.any { it.code == "no_banner" }

    /**
     * A topic coded "tag" whose url is null is left out.
     */
    val tags: List<Topic>
        get() = topics.filter { it.code == "tag" && it.url != null }

    val isAdultStory: Boolean
        get() = flags.any { it.code == "adult" }

    val isAiInContent: Boolean
        get() = flags.any { it.code == "tag_ai_in_content" }
}
