/*
 * Outcomes recognised from the reply's status text; others become null.
 */
package pl.lordator.android.lib.paywall.user.api.data

enum class ReplaceUserResponseStatus {
    DELETED, REPLACED
}
