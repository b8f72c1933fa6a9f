/*
 * Tags which account operation produced an AccountResponseStatus.
 */
package pl.lordator.android.appcoral.account

enum class AccountResponseSource {
    LOGIN,
    SEND_MAGIC_LINK,
    RESET_PASSWORD,
}
