/*
 * Models a section as either one titled item list with a paging cursor or a group of such lists;
 * only a single section can absorb further content.
 */
package app.section2

sealed class Section {
    abstract fun expandWithAdditionalSectionContent(section: Section)
    data class SingleSection(
        val title: String?,
        var items: List<ListSectionItem>,
        var nextPageCursor: String?
    ) : Section() {
        // Only another SingleSection is merged: items [a, b] plus [c] give [a, b, c], and the
        // cursor is replaced outright, even by null.
        override fun expandWithAdditionalSectionContent(section: Section) {
            (section as? SingleSection)?.let {
                items = items + it.items
                nextPageCursor = it.nextPageCursor
            }
        }
    }
    data class GroupedSection(val sections: List<SingleSection>) : Section() {
        override fun expandWithAdditionalSectionContent(section: Section) {}
    }
}
