/*
 * Immutable MagazineSection variant keyed by a portal structure UUID and an optional group id,
 * with the same layout, visibility, logo and promotion fields as the editorial list widget plus an
 * optional displayName.
 */
package app.magazine

import kotlinx.datetime.Instant

/**
 * No property has a default, so every caller must pass all twenty arguments, nulls included; copy
 * is the way to change a single value.
 */
data class MagazineSectionGroupWidget(
    val name: String,
    val displayName: String?,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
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
    val displayIndex: Int,
) : MagazineSection()
