/*
 * Holds an alternative teaser: an optional title and text, plus a required role.
 */
package app.section2

data class AlternativeTeaser(
    val title: String?,
    val text: String?,
    val role: String
)
