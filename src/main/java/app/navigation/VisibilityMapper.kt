/*
 * Converts a config UserAudience into the matching SectionVisibility, one case for each audience.
 */
package app.navigation

import app.appconfig.dto.UserAudience
import app.magazine.SectionVisibility

internal object VisibilityMapper {

    fun toDomain(source: UserAudience): SectionVisibility {
        // With no else branch, every new UserAudience subtype needs a case here.
        return when (source) {
            is UserAudience.AllUsers -> SectionVisibility.AllUsers
            is UserAudience.OnlyNonPremiumUsers -> SectionVisibility.OnlyNonPremiumUsers
            is UserAudience.OnlyPremiumUsers -> SectionVisibility.OnlyPremiumUsers
        }
    }
}
