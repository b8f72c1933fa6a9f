/*
 * Closed set of section audiences, each carrying a fixed string label.
 */
package app.magazine

sealed class SectionVisibility(val label: String) {
    data object AllUsers : SectionVisibility("allUsers")
    data object OnlyNonPremiumUsers : SectionVisibility("onlyNonPremiumUsers")
    data object OnlyPremiumUsers : SectionVisibility("onlyPremiumUsers")
}
