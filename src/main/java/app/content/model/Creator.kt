/*
 * Names a creator by uuid, with a name that cannot be null.
 */
package app.content.model

data class Creator(
    val uuid: String,
    val name: String,
)
