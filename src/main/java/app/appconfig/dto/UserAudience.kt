/*
 * Lists which users a section is shown to, with each audience carrying a fixed string label.
 */
package app.appconfig.dto

import app.mapping.SectionVisibilitySerializer
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through SectionVisibilitySerializer rather than a generated serializer.
 */
@Serializable(with = SectionVisibilitySerializer::class)
sealed class UserAudience(val label: String) {
    data object AllUsers : UserAudience(label = "allUsers")
    data object OnlyPremiumUsers : UserAudience(label = "onlyPremiumUsers")
    data object OnlyNonPremiumUsers : UserAudience(label = "onlyNonPremiumUsers")
}
