package app.section2

sealed class Section2 {
    abstract fun expandWithAdditionalSectionContent(section: Section2)
    data class SingleSection(
        val title: String?,
        var items: List<ListSectionItem>,
        var nextPageCursor: String?
    ) : Section2() {
        // Non-SingleSection arguments are ignored. Items are appended in order, and the cursor is
        // replaced, even with null.
        override fun expandWithAdditionalSectionContent(section: Section2) {
            (section as? SingleSection)?.let {
                items = items + it.items
                nextPageCursor = it.nextPageCursor
            }
        }
    }
    data class GroupedSection(val sections: List<SingleSection>) : Section2() {
        /**
         * Grouped sections never expand, so this call does nothing.
         */
        override fun expandWithAdditionalSectionContent(section: Section2) {}
    }
}
