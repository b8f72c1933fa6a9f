/*
 * One menu link with a Url, an optional icon and nested child links.
 */
package app.burgermenu

import io.ktor.http.Url

data class BurgerMenuLink(
    val text: String,
    val children: List<BurgerMenuLink>,
    val codename: String,
    val url: Url,
    val icon: String?,
    val shouldOpenExternally: Boolean,
)
