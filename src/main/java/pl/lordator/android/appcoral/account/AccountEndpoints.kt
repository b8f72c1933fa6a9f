/*
 * Relative paths for account requests, all under api/v1. They are const so AccountAPI can use them
 * in its annotations.
 */
package pl.lordator.android.appcoral.account

internal object AccountEndpoints {
    /**
     * Has no leading slash, so Retrofit resolves each path against the base URL's path.
     */
    private const val PATH:String = "api/v1"

    //Auth
    internal const val LOGIN:String = "$PATH/auth/login"
    internal const val LOGIN_WITH_MAGIC_LINK:String = "$PATH/auth/magiclink"
    internal const val MAGIC_LINK:String = "$PATH/auth/send/magiclink"
    internal const val REFRESH_TOKEN:String = "$PATH/auth/refresh"
    internal const val RESET_PASSWORD = "$PATH/auth/reset-password"

    //Profile
    internal const val USER_PROFILE:String = "$PATH/profile"
}
