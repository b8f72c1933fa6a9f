/*
 * Describes embedded content; every field is nullable and may be absent.
 */
package app.news

data class Embed(
	val html: String?,
	val id: String?,
	val image: Image?,
	val kind: String?,
	val params: Map<String, Any>?,
	val title: String?,
	val url: String?,
)
