/*
 * One menu category entry that nests child entries recursively; content type and ads area may be
 * null.
 */
package app.burgermenu

import tech.selratec.multiplatform.datamanager.model.appconfig.category.ContentType

data class BurgerMenuItem(
    val text: String,
    val children: List<BurgerMenuItem>,
    val codename: String,
    val contentWidgetCodename: String,
    val contentType: ContentType?,
    val adsArea: String?
)
