/*
 * Converts the two category widget models into their Realm entities field by field, and both carry
 * over displayIndex and the additional content deeplink.
 */
package app.config.entity

import app.magazine.SingleSectionCategoryWidget
import app.magazine.WebCategoryWidget
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.SingleSectionCategoryWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.WebCategoryWidgetEntity

fun SingleSectionCategoryWidget.toEntity(): SingleSectionCategoryWidgetEntity {
    return SingleSectionCategoryWidgetEntity().apply {
        name = this@toEntity.name
        sectionNamespace = this@toEntity.sectionNamespace
        sectionPortalStructureUuid = this@toEntity.sectionPortalStructureUuid
        // The model's sectionIdentifier is stored under the entity field sectionId.
        sectionId = this@toEntity.sectionIdentifier
        // Both extraInfo and viewLayout are stored by their label strings, not as the model values
        // themselves.
        extraInfo = this@toEntity.extraInfo.label
        viewLayout = this@toEntity.viewLayout.label
        additionalContentActionDeeplink = this@toEntity.additionalContentActionDeeplink
        displayIndex = this@toEntity.displayIndex
    }
}

fun WebCategoryWidget.toEntity(): WebCategoryWidgetEntity {
    return WebCategoryWidgetEntity().apply {
        name = this@toEntity.name
        url = this@toEntity.url
        // The paywall flag is renamed to isWebContentBehindPaywall, and its variant name is copied
        // unchanged.
        isWebContentBehindPaywall = this@toEntity.webContentBehindPaywall
        additionalContentActionDeeplink = this@toEntity.additionalContentActionDeeplink
        webContentPaywallVariantName = this@toEntity.webContentPaywallVariantName
        displayIndex = this@toEntity.displayIndex
    }
}
