package app.appconfig.dto

import app.mapping.CategoryWidgetDeserializer

import kotlinx.serialization.Serializable

/**
 * Sealed base DTO class for app config items, deserialized by [CategoryWidgetDeserializer].
 */
@Serializable(with = CategoryWidgetDeserializer::class)
sealed class AppConfigItem {
    abstract val name: String
    abstract val displayIndex: Int
}
