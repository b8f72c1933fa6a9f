/*
 * Names the kind of extra information a section shows, as four labelled singletons plus Other for
 * any label outside that set.
 */
package app.magazine

sealed class SectionExtraInfo(val label: String) {
    data object Authors : SectionExtraInfo("authors")

    data object Category : SectionExtraInfo("category")

    data object ServiceName : SectionExtraInfo("serviceName")

    data object None : SectionExtraInfo("none")

    /**
     * Other compares only otherLabel, so Other("authors") has the same label as Authors but never
     * equals it, because the type checks fail.
     */
    class Other(val otherLabel: String) : SectionExtraInfo(otherLabel) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Other) return false

            if (otherLabel != other.otherLabel) return false

            return true
        }

        override fun hashCode(): Int {
            return otherLabel.hashCode()
        }

        override fun toString(): String {
            return "Other(otherLabel=$otherLabel)"
        }
    }
}
