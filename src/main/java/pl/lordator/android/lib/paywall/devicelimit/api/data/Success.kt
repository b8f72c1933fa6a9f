/*
 * Describes a successful outcome: a status and an optional URL, which stays null for the 204
 * ACCESS case.
 */
package pl.lordator.android.lib.paywall.devicelimit.api.data

import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData

internal class Success(
    val status: DeviceLimitData.Status,
    val url: String? = null
)
