package pl.lordator.android.lib.paywall.subscription.play.data

/**
 * The user left the store's purchase screen without buying.
 */
class PurchaseCanceledByUserException : Exception("Purchase canceled by user")
