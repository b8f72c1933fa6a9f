/*
 * Sealed base for category widget kinds, so a `when` over it can be exhaustive; each kind supplies
 * its own name.
 */
package app.category

sealed class CategoryWidget {
    abstract val name: String
}
