package pl.lordator.android.lib.onetkonto.oauth

/**
 * Event for a logout, carrying a readable reason for it.
 */
data class UserLoggedOut(val reason: String) : AccountEvent
