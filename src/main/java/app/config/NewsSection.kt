/*
 * Names a news section: standard, lifestyle, or Other carrying a free label.
 */
package app.config

sealed class NewsSection {
    data object StandardNews : NewsSection()
    data object LifestyleNews : NewsSection()
    data class Other(val otherLabel: String) : NewsSection()
}
