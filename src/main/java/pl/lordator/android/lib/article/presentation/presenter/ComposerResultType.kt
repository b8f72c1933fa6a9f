/*
 * Maps template modes to the strings that are compared against the composer's mode context
 * variable.
 */
package pl.lordator.android.lib.article.presentation.presenter

enum class ComposerResultType(val type: String) {
    PAYWALL("paywall"),
    LOGIN_WALL("loginwall"),
    STICKY_DETAIL_BANNER("stickyDetailBanner"),
    FULL_SCREEN_PAGE("fullscreenPage")
}
