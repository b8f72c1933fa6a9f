/*
 * Maps a stored web category widget record to its domain form. Every field is copied directly
 * except the URL, which is parsed from its stored string into a Ktor Url.
 */
package app.config.mapper

import app.category.WebCategoryWidget
import io.ktor.http.Url
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.WebCategoryWidgetEntity

object WebCategoryWidgetMapper :
    DomainMapper<WebCategoryWidgetEntity, WebCategoryWidget> {

    /**
     * The paywall flag and the variant name pass through unchanged and independently, so a variant
     * name may be present or null whatever the flag says.
     */
    override fun toDomain(entity: WebCategoryWidgetEntity) = WebCategoryWidget(
        name = entity.name,
        url = Url(entity.url),
        additionalContentActionDeeplink = entity.additionalContentActionDeeplink,
        isWebContentBehindPaywall = entity.isWebContentBehindPaywall,
        webContentPaywallVariantName = entity.webContentPaywallVariantName,
    )
}
