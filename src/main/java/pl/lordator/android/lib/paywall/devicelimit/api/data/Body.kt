/*
 * Holds the one field read from a successful JSON body: the management view URL, which may be
 * absent.
 */
package pl.lordator.android.lib.paywall.devicelimit.api.data

internal data class Body(
    val managementViewUrl: String?,
)
