/*
 * Pairs an ordered list of content blocks with one role.
 */
package app.news

data class Content(
	val blocks: List<ContentBlock>,
	val role: Role,
)
