/*
 * Builds the database entity for each magazine section kind by creating an empty entity and
 * copying the domain fields onto it one by one. The kinds store different subsets of fields, so a
 * new field must be added to each mapper that should persist it. Values of extraInfo, viewLayout
 * and sectionVisibility are stored as their label text rather than the values themselves. The
 * promoted end date becomes epoch milliseconds or stays null. The custom widget's extraParameters
 * are flattened into one JSON string. Magazine.toEntity picks one of these functions per section
 * by its type.
 */
package app.config.entity

import app.magazine.CustomMagazineSectionWidget
import app.magazine.MagazineEditorialListSectionWidget
import app.magazine.MagazinePreviousContentSectionExtension
import app.magazine.MagazineSectionGroupWidget
import app.magazine.MagazineSectionWidget
import app.store.toJsonString
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.CustomMagazineSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineEditorialListSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazinePreviousContentSectionExtensionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionGroupWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionWidgetEntity

/**
 * Inside apply, a bare name resolves to the new entity's own property, so this@toEntity is needed
 * on every right side. Without it each line would copy the entity's field onto itself and the
 * domain value would be lost.
 */
internal fun MagazineSectionWidget.toEntity() = MagazineSectionWidgetEntity().apply {
    name = this@toEntity.name
    displayName = this@toEntity.displayName
    sectionNamespace = this@toEntity.sectionNamespace
    sectionPortalStructureUuid = this@toEntity.sectionPortalStructureUuid
    sectionId = this@toEntity.sectionId
    sectionGroupId = this@toEntity.sectionGroupId
    codename = this@toEntity.codename
    // Only the label string reaches the entity, so any other data held by these values is not
    // stored.
    extraInfo = this@toEntity.extraInfo.label
    viewLayout = this@toEntity.viewLayout.label
    sectionRequired = this@toEntity.sectionRequired
    shouldSkipAdDisplay = this@toEntity.shouldSkipAdDisplay
    sectionVisibility = this@toEntity.sectionVisibility.label
    shouldDeduplicateContent = this@toEntity.shouldDeduplicateContent
    isSectionHeaderHidden = this@toEntity.isSectionHeaderHidden
    sectionLogo = this@toEntity.sectionLogo
    sectionLogoDarkMode = this@toEntity.sectionLogoDarkMode
    sectionDeeplink = this@toEntity.sectionDeeplink
    sectionFooterTitle = this@toEntity.sectionFooterTitle
    // The safe call leaves an absent date as null instead of zero. A set instant becomes
    // milliseconds since the epoch; one second after the epoch gives 1000.
    sectionPromotedEndDate = this@toEntity.sectionPromotedEndDate?.toEpochMilliseconds()
    isEnabled = this@toEntity.isEnabled
    // Sections of different kinds end up in separate entity lists, so a field like this is where a
    // section's overall position can still be kept.
    displayIndex = this@toEntity.displayIndex
}

/**
 * Same mapping as the section widget above, except that no sectionId is copied, so a group is
 * stored with sectionGroupId as its only id.
 */
internal fun MagazineSectionGroupWidget.toEntity() = MagazineSectionGroupWidgetEntity().apply {
    name = this@toEntity.name
    displayName = this@toEntity.displayName
    sectionNamespace = this@toEntity.sectionNamespace
    sectionPortalStructureUuid = this@toEntity.sectionPortalStructureUuid
    sectionGroupId = this@toEntity.sectionGroupId
    codename = this@toEntity.codename
    extraInfo = this@toEntity.extraInfo.label
    viewLayout = this@toEntity.viewLayout.label
    sectionRequired = this@toEntity.sectionRequired
    shouldSkipAdDisplay = this@toEntity.shouldSkipAdDisplay
    sectionVisibility = this@toEntity.sectionVisibility.label
    shouldDeduplicateContent = this@toEntity.shouldDeduplicateContent
    isSectionHeaderHidden = this@toEntity.isSectionHeaderHidden
    sectionLogo = this@toEntity.sectionLogo
    sectionLogoDarkMode = this@toEntity.sectionLogoDarkMode
    sectionDeeplink = this@toEntity.sectionDeeplink
    sectionFooterTitle = this@toEntity.sectionFooterTitle
    sectionPromotedEndDate = this@toEntity.sectionPromotedEndDate?.toEpochMilliseconds()
    isEnabled = this@toEntity.isEnabled
    displayIndex = this@toEntity.displayIndex

}

/**
 * Stores only the identity, requirement, deduplication, enabled and index fields. It has no
 * displayName, codename, layout, visibility, logo, deeplink, footer or promoted date, so none of
 * these survive for an extension.
 */
internal fun MagazinePreviousContentSectionExtension.toEntity() =
    MagazinePreviousContentSectionExtensionEntity().apply {
        name = this@toEntity.name
        sectionNamespace = this@toEntity.sectionNamespace
        sectionPortalStructureUuid = this@toEntity.sectionPortalStructureUuid
        sectionId = this@toEntity.sectionId
        sectionGroupId = this@toEntity.sectionGroupId
        sectionRequired = this@toEntity.sectionRequired
        shouldDeduplicateContent = this@toEntity.shouldDeduplicateContent
        isEnabled = this@toEntity.isEnabled
        displayIndex = this@toEntity.displayIndex
    }

/**
 * Copies every field the plain section widget has, plus editorialListUuid, moduleName and
 * extraParameters.
 */
internal fun CustomMagazineSectionWidget.toEntity() = CustomMagazineSectionWidgetEntity().apply {
    name = this@toEntity.name
    displayName = this@toEntity.displayName
    sectionNamespace = this@toEntity.sectionNamespace
    sectionPortalStructureUuid = this@toEntity.sectionPortalStructureUuid
    sectionId = this@toEntity.sectionId
    sectionGroupId = this@toEntity.sectionGroupId
    editorialListUuid = this@toEntity.editorialListUuid
    codename = this@toEntity.codename
    extraInfo = this@toEntity.extraInfo.label
    viewLayout = this@toEntity.viewLayout.label
    sectionRequired = this@toEntity.sectionRequired
    shouldSkipAdDisplay = this@toEntity.shouldSkipAdDisplay
    sectionVisibility = this@toEntity.sectionVisibility.label
    shouldDeduplicateContent = this@toEntity.shouldDeduplicateContent
    isSectionHeaderHidden = this@toEntity.isSectionHeaderHidden
    sectionLogo = this@toEntity.sectionLogo
    sectionLogoDarkMode = this@toEntity.sectionLogoDarkMode
    sectionDeeplink = this@toEntity.sectionDeeplink
    sectionFooterTitle = this@toEntity.sectionFooterTitle
    sectionPromotedEndDate = this@toEntity.sectionPromotedEndDate?.toEpochMilliseconds()
    isEnabled = this@toEntity.isEnabled
    displayIndex = this@toEntity.displayIndex
    moduleName = this@toEntity.moduleName
    // toJsonString from app.store decides the stored text, so a change in that function changes
    // what is saved here.
    extraParameters = this@toEntity.extraParameters.toJsonString()
}

/**
 * Keeps editorialListUuid but copies no sectionId, sectionGroupId, sectionPortalStructureUuid or
 * displayName. The list reference is the only link this widget stores.
 */
internal fun MagazineEditorialListSectionWidget.toEntity() =
    MagazineEditorialListSectionWidgetEntity().apply {
        name = this@toEntity.name
        sectionNamespace = this@toEntity.sectionNamespace
        editorialListUuid = this@toEntity.editorialListUuid
        codename = this@toEntity.codename
        extraInfo = this@toEntity.extraInfo.label
        viewLayout = this@toEntity.viewLayout.label
        sectionRequired = this@toEntity.sectionRequired
        shouldSkipAdDisplay = this@toEntity.shouldSkipAdDisplay
        sectionVisibility = this@toEntity.sectionVisibility.label
        shouldDeduplicateContent = this@toEntity.shouldDeduplicateContent
        isSectionHeaderHidden = this@toEntity.isSectionHeaderHidden
        sectionLogo = this@toEntity.sectionLogo
        sectionLogoDarkMode = this@toEntity.sectionLogoDarkMode
        sectionDeeplink = this@toEntity.sectionDeeplink
        sectionFooterTitle = this@toEntity.sectionFooterTitle
        sectionPromotedEndDate = this@toEntity.sectionPromotedEndDate?.toEpochMilliseconds()
        isEnabled = this@toEntity.isEnabled
        displayIndex = this@toEntity.displayIndex
    }
