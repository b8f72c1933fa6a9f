/*
 * Content is either one paged item list or a titled group of such lists, and groups never nest
 * groups.
 */
package app.section

sealed class Section {
    data class Single(
        val title: String?,
        val items: List<SectionItem>,
        val nextPageCursor: String?,
    ) : Section()

    data class Group(
        val title: String?,
        val sections: List<Single>,
    ) : Section()
}
