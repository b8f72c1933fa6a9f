/*
 * String values that composer template context modes are compared against.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

enum class ComposerResultType(val type: String) {
    PAYWALL("paywall"),
    LOGIN_WALL("loginwall"),
    STICKY_DETAIL_BANNER("stickyDetailBanner"),
    FULL_SCREEN_PAGE("fullscreenPage")
}
