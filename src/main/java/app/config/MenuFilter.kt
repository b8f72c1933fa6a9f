/*
 * Names a kind of menu filter: none, category, authors or service name, with Other carrying any
 * unlisted label.
 */
package app.config

sealed class MenuFilter {
    data object None : MenuFilter()
    data object Category : MenuFilter()
    data object Authors : MenuFilter()
    data object ServiceName : MenuFilter()
    data class Other(val otherLabel: String) : MenuFilter()
}
