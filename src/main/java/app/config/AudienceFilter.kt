/*
 * Chooses which users something targets: everyone, only premium users, or only non-premium users.
 */
package app.config

sealed class AudienceFilter {
    data object AllUsers : AudienceFilter()
    data object OnlyNonPremiumUsers : AudienceFilter()
    data object OnlyPremiumUsers : AudienceFilter()
}
