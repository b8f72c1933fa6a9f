package pl.lordator.android.lib.paywall.subscription.status

/**
 * provide() gives each constant a message. NOT_LOGGED_WITH_CONVERTED_SUBSCRIPTION and
 * LOGGED_IN_APP_SUBSCRIPTION render the same text. Only LOGGED_EXTERNAL_SUBSCRIPTION shows a
 * validity date.
 */
enum class PaywallSubscriptionStatusDialogType {

    /**
     * User logged has active external subscription
     */
    LOGGED_EXTERNAL_SUBSCRIPTION,

    /**
     * User logged (only) has active by account subscription
     */
    LOGGED_IN_APP_SUBSCRIPTION,

    /**
     * User logged (but not subscribed) -
     * alert appears saying that email account do not have subscription.
     */
    LOGGED_WITHOUT_SUBSCRIPTION,

    /**
     * User not logged (for piano id) with subscription assigned to mail.
     */
    NOT_LOGGED_WITH_CONVERTED_SUBSCRIPTION,

    /**
     * User not logged (for piano id) but bought subscription.
     * User sees he should login or register
     */
    NOT_LOGGED_WITHOUT_CONVERTED_SUBSCRIPTION,

    /**
     * User not logged and not subscribed.
     */
    NOT_LOGGED_WITHOUT_SUBSCRIPTION,
}
