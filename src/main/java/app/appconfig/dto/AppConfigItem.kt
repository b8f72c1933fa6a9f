package app.appconfig.dto

import app.mapping.CategoryWidgetDeserializer

import kotlinx.serialization.Serializable

/**
 * Sealed base DTO class for app config items, deserialized by [CategoryWidgetDeserializer].
 */
@Serializable(with = CategoryWidgetDeserializer::class)
internal sealed class AppConfigItem
