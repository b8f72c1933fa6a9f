/*
 * Holds one additional title text, tagged with a required id and role.
 */
package app.news

data class ExtraTitle(
	val id: String,
	val role: String,
	val text: String
)
