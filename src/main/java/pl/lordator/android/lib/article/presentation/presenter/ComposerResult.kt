/*
 * Extension checks that read the context variables of a ComposerResult.ShowTemplate to decide how
 * a template is shown. The mode checks all go through getContextMode, which yields null for
 * non-template results.
 */
package pl.lordator.android.lib.article.presentation.presenter

import pl.lordator.android.lib.paywall.composer.data.ComposerResult

private const val CONTEXT_VARIABLE_BANNER_APPEARANCE_TYPE = "bannerAppearanceType"
private const val CONTEXT_VARIABLE_DARK_OVERLAY_ENABLED = "darkOverlayEnabled"
private const val CONTEXT_VARIABLE_MODE = "mode"
private const val BANNER_APPEARANCE_TYPE_IMMEDIATELY = "immediately"

/**
 * True only when the banner appearance variable equals "immediately"; a missing variable or a
 * non-template result gives false.
 */
fun ComposerResult.shouldShowImmediately() =
        (this as? ComposerResult.ShowTemplate)?.contextVariables?.get(CONTEXT_VARIABLE_BANNER_APPEARANCE_TYPE)?.let { BANNER_APPEARANCE_TYPE_IMMEDIATELY == it }
                ?: false

/**
 * True for any result whose mode is not the sticky detail banner, including non-template results;
 * only a sticky banner consults darkOverlayEnabled, which must be a Boolean true.
 */
fun ComposerResult.isDarkOverlayEnabled() =
        !isTemplateModeTypeStickyDetailBanner() || (this as? ComposerResult.ShowTemplate)?.contextVariables?.get(CONTEXT_VARIABLE_DARK_OVERLAY_ENABLED)?.let { it as? Boolean }?: false

fun ComposerResult.isTemplateModeTypeStickyDetailBanner() = getContextMode() == ComposerResultType.STICKY_DETAIL_BANNER.type

fun ComposerResult.isTemplateModeFullScreenPage() = getContextMode() == ComposerResultType.FULL_SCREEN_PAGE.type

fun ComposerResult.isTemplateModeTypeWall() = getContextMode() == ComposerResultType.PAYWALL.type || getContextMode() == ComposerResultType.LOGIN_WALL.type

/**
 * Null when the result is not a template, or when the mode variable is missing or not a String, so
 * each mode check is then false.
 */
private fun ComposerResult.getContextMode() = (this as? ComposerResult.ShowTemplate)?.contextVariables?.get(CONTEXT_VARIABLE_MODE) as? String
