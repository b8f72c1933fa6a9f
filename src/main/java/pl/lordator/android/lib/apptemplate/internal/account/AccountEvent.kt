package pl.lordator.android.lib.apptemplate.internal.account

/**
 * A change of the account's state, posted by the app's account and handled by AccountMediator.
 */
interface AccountEvent
