/*
 * Embed fields, all nullable, with url as a Ktor Url; provider and embedCode stay reassignable
 * after construction.
 */
package app.article

import io.ktor.http.Url

data class Embed(
    val html: String?,
    val id: String?,
    val image: ArticleImage?,
    val kind: String?,
    val title: String?,
    val url: Url?,
    var provider: String?,
    var embedCode: String?
)
