/*
 * Immutable record of id, role and text strings, compared by value.
 */
package app.article

data class ExtraTitle(
    val id: String,
    val role: String,
    val text: String,
)
