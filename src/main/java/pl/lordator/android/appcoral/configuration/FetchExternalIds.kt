package pl.lordator.android.appcoral.configuration

import kotlinx.coroutines.coroutineScope
import rx.SingleSubscriber

@JvmSynthetic
internal suspend fun fetchExternalIds(
    subscriber: SingleSubscriber<in List<String>>,
    bookmarks: PoliticoBookmarks,
    ids: List<String>
) {
    // A failure of the subscriber's own onSuccess is reported through onError as well
    runCatching {
        // coroutineScope waits for any child work of the fetch and rethrows its failure here, so
        // it reaches onError.
        val result = coroutineScope {
            bookmarks.fetchExternalIdsResult(ids)
        }
        subscriber.onSuccess(result)
    }.onFailure { exception ->
        subscriber.onError(exception)
    }
}
