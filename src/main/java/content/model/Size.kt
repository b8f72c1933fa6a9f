/*
 * Holds optional image dimensions, with the byte count kept private.
 */
package content.model

data class Size(
    val width: Int?,
    val height: Int?,
    private val bytes: Long?,
)
