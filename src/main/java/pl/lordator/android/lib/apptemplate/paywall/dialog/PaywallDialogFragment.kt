package pl.lordator.android.lib.apptemplate.paywall.dialog

private const val ANIMATION_DURATION = 250L
private const val EXTRA_MODEL = "model"
/**
 * This value is in dp, so it must be multiplied by the display density before it is used as
 * pixels.
 */
private const val SHADOW_SIZE_DP = 12
