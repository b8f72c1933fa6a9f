/*
 * Holds one magazine section's settings as an immutable MagazineSection value: its identifiers,
 * layout, audience rule, ad and deduplication flags, optional logos, deeplink and footer,
 * promotion end time and display index.
 */
package app.magazine

import kotlinx.datetime.Instant

/**
 * Data class equality, hashing and copy cover all twenty-one constructor properties.
 */
data class MagazineSectionWidget(
    val name: String,
    val displayName: String?,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionId: String,
    val sectionGroupId: String?,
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
    val displayIndex: Int
) : MagazineSection()
