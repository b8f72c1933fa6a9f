package domainmapping

/**
 * What the content API answers for a URL: a story, an author, a topic or a web story.
 */
interface Entity {
    val id: String?
}
