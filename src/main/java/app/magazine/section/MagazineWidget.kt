/*
 * Sealed base for magazine widgets: every subtype supplies name and an optional displayName.
 */
package app.magazine.section

sealed class MagazineWidget {
    abstract val displayName: String?
    abstract val name: String
}
