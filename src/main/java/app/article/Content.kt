/*
 * Groups a code and name with an ordered ContentBlock list; equality compares every block.
 */
package app.article

data class Content(
    val code: String,
    val name: String,
    val blocks: List<ContentBlock>,
)
