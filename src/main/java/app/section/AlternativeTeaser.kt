/*
 * Holds one alternative teaser, with optional title and text and a required role.
 */
package app.section

data class AlternativeTeaser(
    val title: String?,
    val text: String?,
    val role: String,
)
