/*
 * Pairs a license identifier with its display name, both required.
 */
package app.article

data class ImageLicense(
    val id: String,
    val name: String,
)
