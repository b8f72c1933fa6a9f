/*
 * Holds a topic's id, name, code and optional url as one value.
 */
package app.news

data class Topic(
    val id: String,
    val name: String,
    val code: String,
    val url: String?,
)
