package content

/**
 * What a URL resolves to on the content site: a story, author, topic or web story.
 */
interface ContentSite {
    val id: String?
}
