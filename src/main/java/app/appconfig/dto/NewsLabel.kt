/*
 * Sealed news labels: two fixed cases with preset label strings plus Other for any string,
 * serialized through ViewLayoutSerializer.
 */
package app.appconfig.dto

import app.mapping.ViewLayoutSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ViewLayoutSerializer::class)
sealed class NewsLabel(val label: String) {
    data object StandardNews : NewsLabel("standardNews")
    data object LifestyleNews : NewsLabel("lifestyleNews")
    data class Other(val otherLabel: String) : NewsLabel(otherLabel)
}
