/*
 * Reads the "mode" context variable of a ShowTemplate composer result and compares it with the
 * ComposerResultType strings to classify the template. Any other result type has no mode, so every
 * mode check is false for it.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

import pl.lordator.android.lib.paywall.composer.data.ComposerResult

private const val CONTEXT_VARIABLE_MODE = "mode"
private const val CONTEXT_VARIABLE_DARK_OVERLAY_ENABLED = "darkOverlayEnabled"

private val ComposerResult.contextMode: String?
    get() = (this as? ComposerResult.ShowTemplate)?.contextVariables?.get(CONTEXT_VARIABLE_MODE) as? String

val ComposerResult.isTemplateModeFullScreenPage: Boolean
    get() = contextMode == ComposerResultType.FULL_SCREEN_PAGE.type

val ComposerResult.isTemplateModeTypeStickyDetailBanner: Boolean
    get() = contextMode == ComposerResultType.STICKY_DETAIL_BANNER.type

/**
 * Only sticky detail banners read darkOverlayEnabled, and they are true only for a Boolean true;
 * every other result, including non-templates, reports true.
 */
val ComposerResult.isDarkOverlayEnabled: Boolean
    get() = if (isTemplateModeTypeStickyDetailBanner) {
        (this as? ComposerResult.ShowTemplate)?.contextVariables?.get(CONTEXT_VARIABLE_DARK_OVERLAY_ENABLED) as? Boolean == true
    } else true

val ComposerResult.isTemplateModeTypeWall: Boolean
    get() = contextMode == ComposerResultType.PAYWALL.type || contextMode == ComposerResultType.LOGIN_WALL.type
