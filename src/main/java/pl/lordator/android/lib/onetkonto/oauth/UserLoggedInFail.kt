package pl.lordator.android.lib.onetkonto.oauth

/**
 * Event for a failed login, carrying a readable failure reason.
 */
data class UserLoggedInFail(val reason: String) : AccountEvent
