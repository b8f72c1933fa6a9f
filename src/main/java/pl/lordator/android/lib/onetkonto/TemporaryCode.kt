package pl.lordator.android.lib.onetkonto

/**
 * The account dashboard's one-time code (TemporaryCodeApi's answer); without one the dashboard
 * isn't opened.
 */
class TemporaryCode(val tempCode: String?)
