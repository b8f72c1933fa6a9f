package pl.lordator.android.lib.paywall.fetch

/**
 * Told once when fetching terms and prices has finished, or has failed.
 */
interface FetchCompleteSubscriber {

    fun onComplete()

    fun onError(throwable: Throwable)
}
