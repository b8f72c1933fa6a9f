/*
 * Holds the configuration of one magazine section as a set of read-only properties and gives it
 * value semantics by hand. equals, hashCode and toString each walk the same 24 constructor
 * properties in declaration order. The class is not a data class, so a property added to the
 * constructor must be added to all three methods. Otherwise two instances that differ only in that
 * property would compare equal and hash alike.
 */
package app.magazine

import kotlinx.datetime.Instant

/**
 * The class is final by default, and equals never calls super, so any state held in
 * MagazineSection plays no part in equality or hashing.
 */
class CustomMagazineSectionWidget(
    val name: String,
    val displayName: String?,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String?,
    val sectionId: String?,
    val sectionGroupId: String?,
    val editorialListUuid: String?,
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
    val moduleName: String,
    val extraParameters: Map<String, Any?>
) : MagazineSection() {
    /**
     * After the identity shortcut and type check, properties are compared one by one and the first
     * mismatch returns false. Because the class is final, only instances of exactly this class can
     * pass the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomMagazineSectionWidget) return false

        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (sectionNamespace != other.sectionNamespace) return false
        if (sectionPortalStructureUuid != other.sectionPortalStructureUuid) return false
        if (sectionId != other.sectionId) return false
        if (sectionGroupId != other.sectionGroupId) return false
        if (editorialListUuid != other.editorialListUuid) return false
        if (codename != other.codename) return false
        // This relies on SectionExtraInfo equality: the named variants are singletons, while Other
        // instances match when their otherLabel values are equal.
        if (extraInfo != other.extraInfo) return false
        if (viewLayout != other.viewLayout) return false
        if (sectionRequired != other.sectionRequired) return false
        if (shouldSkipAdDisplay != other.shouldSkipAdDisplay) return false
        if (sectionVisibility != other.sectionVisibility) return false
        if (shouldDeduplicateContent != other.shouldDeduplicateContent) return false
        if (isSectionHeaderHidden != other.isSectionHeaderHidden) return false
        if (sectionLogo != other.sectionLogo) return false
        if (sectionLogoDarkMode != other.sectionLogoDarkMode) return false
        if (sectionDeeplink != other.sectionDeeplink) return false
        if (sectionFooterTitle != other.sectionFooterTitle) return false
        if (sectionPromotedEndDate != other.sectionPromotedEndDate) return false
        if (isEnabled != other.isEnabled) return false
        if (displayIndex != other.displayIndex) return false
        if (moduleName != other.moduleName) return false
        // Map equality compares entries by key and by each value's own equals, regardless of entry
        // order; values are typed Any?, so their equality rules decide the result here.
        if (extraParameters != other.extraParameters) return false

        return true
    }

    /**
     * This stays consistent with equals because it folds in exactly the properties that equals
     * compares. The fold starts from name's hash and repeats result = 31 * result + next hash,
     * with Int overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null nullable property contributes 0; for example, if name hashes to 1 and displayName
        // is null, result becomes 31 * 1 + 0 = 31.
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + sectionNamespace.hashCode()
        result = 31 * result + (sectionPortalStructureUuid?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (sectionGroupId?.hashCode() ?: 0)
        result = 31 * result + (editorialListUuid?.hashCode() ?: 0)
        result = 31 * result + codename.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + viewLayout.hashCode()
        // On the JVM, Boolean hashes are 1231 for true and 1237 for false, so each flag still
        // shifts the result.
        result = 31 * result + sectionRequired.hashCode()
        result = 31 * result + shouldSkipAdDisplay.hashCode()
        result = 31 * result + sectionVisibility.hashCode()
        result = 31 * result + shouldDeduplicateContent.hashCode()
        result = 31 * result + isSectionHeaderHidden.hashCode()
        result = 31 * result + (sectionLogo?.hashCode() ?: 0)
        result = 31 * result + (sectionLogoDarkMode?.hashCode() ?: 0)
        result = 31 * result + (sectionDeeplink?.hashCode() ?: 0)
        result = 31 * result + (sectionFooterTitle?.hashCode() ?: 0)
        result = 31 * result + (sectionPromotedEndDate?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        // An Int's hash is its own value, so displayIndex is added directly.
        result = 31 * result + displayIndex
        result = 31 * result + moduleName.hashCode()
        // The map hash is the sum of its entry hashes, so it does not depend on entry order and
        // matches the map equality used in equals.
        result = 31 * result + extraParameters.hashCode()
        return result
    }

    /**
     * All 24 properties are printed in declaration order, and null values appear as the text null.
     */
    override fun toString(): String {
        return "CustomMagazineSectionWidget(name=$name, displayName=$displayName, sectionNamespace=$sectionNamespace, sectionPortalStructureUuid=$sectionPortalStructureUuid, sectionId=$sectionId, sectionGroupId=$sectionGroupId, editorialListUuid=$editorialListUuid, codename=$codename, extraInfo=$extraInfo, viewLayout=$viewLayout, sectionRequired=$sectionRequired, shouldSkipAdDisplay=$shouldSkipAdDisplay, sectionVisibility=$sectionVisibility, shouldDeduplicateContent=$shouldDeduplicateContent, isSectionHeaderHidden=$isSectionHeaderHidden, sectionLogo=$sectionLogo, sectionLogoDarkMode=$sectionLogoDarkMode, sectionDeeplink=$sectionDeeplink, sectionFooterTitle=$sectionFooterTitle, sectionPromotedEndDate=$sectionPromotedEndDate, isEnabled=$isEnabled, displayIndex=$displayIndex, moduleName=$moduleName, extraParameters=$extraParameters)"
    }
}
