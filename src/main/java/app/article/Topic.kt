/*
 * A named topic; Story filters topics by their code string.
 */
package app.article

import content.ContentSite
import io.ktor.http.Url

data class Topic(
    override val id: String,
    val name: String,
    val code: String,
    val url: Url?
) : ContentSite
