/*
 * Reports screen views to Tealium. The category, home and registration functions build an
 * attribute map of page name, page type, site section and optional ad area, and pass it with a
 * view name to `reportView`. `reportView` wraps the name and map in a `TealiumView` and sends it
 * with `track`. The detail screen passes the caller's map straight through.
 */
package app.analytics

import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumView

fun Tealium.reportCategoryScreen(listName: String?, area: String?) {
    // Null, empty and the literal text "null" report nothing. Otherwise, for "Sport", page_name is
    // "Category List: Sport" and site_section is "sport".
    if (listName.isNullOrEmpty() || "null".equals(listName)) return

    val pageName = "Category List: $listName"
    val section = listName.lowercase()

    reportView(
        "Category List",
        buildScreenAttributes(
            pageName,
            "category list",
            section,
            area
        )
    )
}

fun Tealium.reportHomeScreen(area: String?) {
    reportView(
        "Home screen",
        buildScreenAttributes(
            "Newsroom Home screen",
            "home screen",
            "Home screen",
            area
        )
    )
}

fun Tealium.reportDetailScreen(analyticsData: Map<String, String>?) {
    reportView(
        "Article view",
        analyticsData
    )
}

/**
 * A null page name reports nothing. Otherwise the name serves as both view name and page_name,
 * with the ad area fixed to "default".
 */
fun Tealium.reportRegistrationScreen(pageName: String?) {
    pageName?.let {
        reportView(it,
            buildScreenAttributes(it, "registration", "registration", "default")
        )
    }
}

/**
 * ad_unit_section is added only when `adsArea` is non-null, so a null area leaves exactly three
 * keys.
 */
private fun buildScreenAttributes(
    pageName: String,
    pageType: String,
    section: String,
    adsArea: String?
): MutableMap<String, String> {
    val attributes = mutableMapOf(
        "page_name" to pageName,
        "page_type" to pageType,
        "site_section" to section
    )
    if (adsArea != null) {
        attributes["ad_unit_section"] = adsArea
    }
    return attributes
}

fun Tealium.reportView(viewName: String, attributes: Map<String, String>?) {
    track(TealiumView(viewName, attributes))
    attributes.toString()
}
