package pl.lordator.android.lib.apptemplate.internal.account

/**
 * The signed-in user's profile.
 */
abstract class AccountData {
    abstract val email: String?
}
