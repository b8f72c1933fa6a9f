/*
 * Sealed hierarchy, so a when over an asset can be exhaustive: Other keeps only uuid and type,
 * while Image adds nullable details.
 */
package app.content.model

sealed class Asset(open val uuid: String, open val type: String) {

    data class Other(
        override val uuid: String,
        override val type: String,
    ) : Asset(uuid, type)

    data class Image(
        override val uuid: String,
        override val type: String,
        val url: String?,
        val size: Size?,
        val contentSources: List<ContentSource>?,
        val creators: List<Creator>?,
    ) : Asset(uuid, type)
}
