package app.section

sealed class Section2 {
    data class Single2(
        val title: String?,
        val items: List<SectionItem>,
        val nextPageCursor: String?,
    ) : Section2()

    /**
     * A group holds only Single sections, so groups nest exactly one level deep.
     */
    data class Group(
        val title: String?,
        val sections: List<Single2>,
    ) : Section2()
}
