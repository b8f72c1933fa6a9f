/*
 * Predefined log categories plus CUSTOM for any other label. Only the name string is carried into
 * the log record.
 */
package com.evrolio.logger

sealed class RingLogCategory(val name: String) {
    object UI : RingLogCategory("UI")
    object SSO : RingLogCategory("SSO")
    object DATABASE : RingLogCategory("Database")
    object DEFAULT : RingLogCategory("Default")
    object NETWORKING : RingLogCategory("Networking")
    object PAYWALL : RingLogCategory("Paywall")
    data class CUSTOM(val value: String) : RingLogCategory(value)
}
