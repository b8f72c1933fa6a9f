/*
 * Immutable code and name pair, equal only when both strings match.
 */
package app.article

data class Flag(
    val code: String,
    val name: String
)
