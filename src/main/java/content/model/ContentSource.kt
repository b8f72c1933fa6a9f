/*
 * Holds a content source's uuid and an optional display name.
 */
package content.model

data class ContentSource(
    val uuid: String,
    val name: String?,
)
