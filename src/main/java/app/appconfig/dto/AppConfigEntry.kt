package app.appconfig.dto

import app.mapping.SectionWidgetDeserializer

import kotlinx.serialization.Serializable

/**
 * Sealed base DTO class for app config entries, deserialized by [SectionWidgetDeserializer].
 */
@Serializable(with = SectionWidgetDeserializer::class)
sealed class AppConfigEntry
