/*
 * Width, height and byte count, each nullable, so any may be absent.
 */
package app.content.model

data class Size(
    val width: Int?,
    val height: Int?,
    val bytes: Long?,
)
