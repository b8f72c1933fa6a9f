/*
 * Kinds of magic-link failure; each selects the texts MagicLinkErrorActivity shows.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link

enum class MagicLinkErrorType {
    GENERIC,
    EXPIRED_LINK,
    OTHER_DEVICE
}
