/*
 * Names a content source by uuid; the name may be null.
 */
package app.content.model

data class ContentSource(
    val uuid: String,
    val name: String?,
)
