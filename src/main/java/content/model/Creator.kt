/*
 * Holds a creator's public name, keeping its uuid private.
 */
package content.model

data class Creator(
    private val uuid: String,
    val name: String,
)
