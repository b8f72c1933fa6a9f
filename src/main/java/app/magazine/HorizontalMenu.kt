/*
 * Wraps an optional list of category definitions with value equality: menus are equal when their
 * lists are equal, and a null list hashes to 0.
 */
package app.magazine

class HorizontalMenu(
    val items: List<CategoryDefinition>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalMenu) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HorizontalMenu(items=$items)"
    }
}
