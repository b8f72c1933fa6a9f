/*
 * Three states of magic-link handling: loading, invalid with an error type, success.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link

sealed interface MagicLinkState {
    object Loading : MagicLinkState
    data class Invalid(
        val errorType: MagicLinkErrorType
    ) : MagicLinkState
    object Success : MagicLinkState
}
