/*
 * Section layouts: two fixed labels, or Other, which passes any label through unchanged.
 */
package app.magazine

sealed class ViewLayout(val label: String) {
    data object LifestyleNews : ViewLayout("lifestyleNews")
    data object StandardNews : ViewLayout("standardNews")
    data class Other(val otherLabel: String) : ViewLayout(otherLabel)
}
