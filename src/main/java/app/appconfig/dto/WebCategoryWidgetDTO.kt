/*
 * Web-content category widget from app config, adding a URL and paywall settings to AppConfigItem;
 * it is built only through deserialization, and only additionalContentActionDeeplink has a
 * default.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.WebCategoryWidgetDTO")
@Suppress("DataClassPrivateConstructor")
internal data class WebCategoryWidgetDTO private constructor(
	override val name: String,
	val url: String,
	val additionalContentActionDeeplink: String? = null,
	val webContentBehindPaywall: Boolean,
	val webContentPaywallVariantName: String?,
	override val displayIndex: Int
) : AppConfigItem()
