/*
 * Immutable MagazineSection variant keyed by an editorial list UUID, bundling layout, visibility
 * and display flags with optional logo, deeplink, footer and promoted-end values.
 */
package app.magazine

import kotlinx.datetime.Instant

/**
 * Data-class equality and copy span all eighteen properties, so instances differing only in
 * displayIndex or isEnabled compare unequal.
 */
data class MagazineEditorialListSectionWidget(
    val name: String,
    val sectionNamespace: String,
    val editorialListUuid: String,
    val codename: String,
    val extraInfo: SectionExtraInfo,
    val viewLayout: ViewLayout,
    val sectionRequired: Boolean,
    val shouldSkipAdDisplay: Boolean,
    val sectionVisibility: SectionVisibility,
    val shouldDeduplicateContent: Boolean,
    val isSectionHeaderHidden: Boolean,
    val sectionLogo: String?,
    val sectionLogoDarkMode: String?,
    val sectionDeeplink: String?,
    val sectionFooterTitle: String?,
    val sectionPromotedEndDate: Instant?,
    val isEnabled: Boolean,
    val displayIndex: Int,
) : MagazineSection()
