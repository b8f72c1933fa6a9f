/*
 * Holds one custom magazine section entry as a plain value object with hand-written value
 * semantics. It is a regular class, not a data class, so it has no copy or component functions.
 * Its toString, equals and hashCode all walk the same 24 constructor properties in the same order,
 * so two instances are equal exactly when every property matches. Adding or removing a property
 * means updating all three methods together, or equality and hashing will disagree.
 */
package app.appconfig.dto

import kotlinx.datetime.Instant

/**
 * Extends AppConfigEntry, so it can appear as an element of MagazineDataDTO.sections.
 * extraParameters is typed Map<String, Any>, so its equality and hash rest on whatever value
 * objects the map holds.
 */
class CustomMagazineSectionWidgetDTO(
    val name: String,
    val displayName: String?,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String?,
    val sectionIdentifier: String?,
    val sectionGroupIdentifier: String?,
    val editorialListUuid: String?,
    val codename: String,
    val extraInfo: SectionLabel,
    val viewLayout: NewsLabel,
    val sectionRequired: Boolean,
    val skipAdDisplay: Boolean,
    val sectionVisibility: UserAudience,
    val shouldDeduplicateContent: Boolean,
    val sectionHeaderHidden: Boolean,
    val sectionLogo: String?,
    val sectionLogoDarkMode: String?,
    val sectionDeeplink: String?,
    val sectionFooterTitle: String?,
    val sectionPromotedEndDate: Instant?,
    val enabled: Boolean,
    val displayIndex: Int,
    val moduleName: String,
    val extraParameters: Map<String, Any>,
): AppConfigEntry() {
    override fun toString(): String {
        // Prints every property by name in declaration order, with nullable ones shown as "null"
        // when absent.
        return "CustomMagazineSectionWidgetDTO(name=$name, displayName=$displayName, sectionNamespace=$sectionNamespace, sectionPortalStructureUuid=$sectionPortalStructureUuid, sectionIdentifier=$sectionIdentifier, sectionGroupIdentifier=$sectionGroupIdentifier, editorialListUuid=$editorialListUuid, codename=$codename, extraInfo=$extraInfo, viewLayout=$viewLayout, sectionRequired=$sectionRequired, skipAdDisplay=$skipAdDisplay, sectionVisibility=$sectionVisibility, shouldDeduplicateContent=$shouldDeduplicateContent, sectionHeaderHidden=$sectionHeaderHidden, sectionLogo=$sectionLogo, sectionLogoDarkMode=$sectionLogoDarkMode, sectionDeeplink=$sectionDeeplink, sectionFooterTitle=$sectionFooterTitle, sectionPromotedEndDate=$sectionPromotedEndDate, enabled=$enabled, displayIndex=$displayIndex, moduleName=$moduleName, extraParameters=$extraParameters)"
    }

    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips all 24 field comparisons when both references are the same
        // object.
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only instances of this exact
        // class.
        if (other !is CustomMagazineSectionWidgetDTO) return false

        // Kotlin's != calls equals and handles nulls, so two null nullable fields count as
        // matching. The method stops at the first field that differs.
        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (sectionNamespace != other.sectionNamespace) return false
        if (sectionPortalStructureUuid != other.sectionPortalStructureUuid) return false
        if (sectionIdentifier != other.sectionIdentifier) return false
        if (sectionGroupIdentifier != other.sectionGroupIdentifier) return false
        if (editorialListUuid != other.editorialListUuid) return false
        if (codename != other.codename) return false
        if (extraInfo != other.extraInfo) return false
        if (viewLayout != other.viewLayout) return false
        if (sectionRequired != other.sectionRequired) return false
        if (skipAdDisplay != other.skipAdDisplay) return false
        if (sectionVisibility != other.sectionVisibility) return false
        if (shouldDeduplicateContent != other.shouldDeduplicateContent) return false
        if (sectionHeaderHidden != other.sectionHeaderHidden) return false
        if (sectionLogo != other.sectionLogo) return false
        if (sectionLogoDarkMode != other.sectionLogoDarkMode) return false
        if (sectionDeeplink != other.sectionDeeplink) return false
        if (sectionFooterTitle != other.sectionFooterTitle) return false
        if (sectionPromotedEndDate != other.sectionPromotedEndDate) return false
        if (enabled != other.enabled) return false
        if (displayIndex != other.displayIndex) return false
        if (moduleName != other.moduleName) return false
        // Map equality compares entry sets, so insertion order does not matter, but each value's
        // own equals decides whether entries match.
        if (extraParameters != other.extraParameters) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold, with each null field contributing 0. For example, if
        // name hashes to 5 and displayName is null, result is 31*5 + 0 = 155 before
        // sectionNamespace is folded in.
        var result = name.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + sectionNamespace.hashCode()
        result = 31 * result + (sectionPortalStructureUuid?.hashCode() ?: 0)
        result = 31 * result + (sectionIdentifier?.hashCode() ?: 0)
        result = 31 * result + (sectionGroupIdentifier?.hashCode() ?: 0)
        result = 31 * result + (editorialListUuid?.hashCode() ?: 0)
        result = 31 * result + codename.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + viewLayout.hashCode()
        result = 31 * result + sectionRequired.hashCode()
        result = 31 * result + skipAdDisplay.hashCode()
        result = 31 * result + sectionVisibility.hashCode()
        result = 31 * result + shouldDeduplicateContent.hashCode()
        result = 31 * result + sectionHeaderHidden.hashCode()
        result = 31 * result + (sectionLogo?.hashCode() ?: 0)
        result = 31 * result + (sectionLogoDarkMode?.hashCode() ?: 0)
        result = 31 * result + (sectionDeeplink?.hashCode() ?: 0)
        result = 31 * result + (sectionFooterTitle?.hashCode() ?: 0)
        result = 31 * result + (sectionPromotedEndDate?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        // An Int's hash is the value itself, so displayIndex is added directly.
        result = 31 * result + displayIndex
        result = 31 * result + moduleName.hashCode()
        // Every field used in equals is folded in here, which keeps equal objects at equal hashes.
        result = 31 * result + extraParameters.hashCode()
        return result
    }
}
