/*
 * Loads the app config through a data manager taken from a provider, and exposes it both as an Rx
 * observable and as the last value delivered. fetch wraps a coroutine-backed Observable.create in
 * publish().autoConnect(), so the load starts at the first subscription and is shared by the
 * subscribers of that returned observable. Results arrive on the IO dispatcher and are also stored
 * in config, which get reads without starting a load.
 */
package pl.lordator.android.lib.apptemplate.internal.prefetch

import androidx.annotation.NonNull
import com.evrolio.logger.RingLogger
import app.config.AppConfig
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscriber
import rx.observables.ConnectableObservable
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.Success

@Singleton
class FetchConfigController @Inject constructor(
    private val evroLioDataManagerProvider: Provider<EvroLioDataManager>
) {
    /**
     * Last config sent to a subscriber; null until a load returns data, and left unchanged when a
     * load fails without data.
     */
    private var config: AppConfig? = null
    private var configObservable: ConnectableObservable<AppConfig>? = null

    fun fetch(): Observable<AppConfig> {
        // Uses configObservable when it is set, otherwise publishes a new source; autoConnect
        // connects upstream once the first subscriber arrives.
        return (configObservable ?: getConfigObservable().publish()).autoConnect()
    }

    fun get(): AppConfig? = config

    @NonNull
    private fun getConfigObservable(): Observable<AppConfig> {
        RingLogger.debug("Fetching app config")
        val observable = Observable.create<AppConfig>(::subscribeConfig)
        return observable
    }

    // Loads the config on the IO dispatcher and reports it only while the subscriber is still subscribed.
    private fun subscribeConfig(subscriber: Subscriber<in AppConfig>) {
        // A new scope is made per subscription and nothing cancels it on unsubscribe, so the load
        // keeps running; the isUnsubscribed checks only stop delivery.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = getEvroLioDataManager().getAppConfig()
                if (!subscriber.isUnsubscribed) {
                    when (result) {
                        is Success -> handleConfigSuccess(subscriber, result)
                        is Failure -> handleConfigFailure(subscriber, result)
                        else -> subscriber.onError(IllegalStateException("Unexpected result: $result"))
                    }
                }
            } catch (t: Throwable) {
                // Returns without signalling when the subscriber has already gone.
                !subscriber.isUnsubscribed || return@launch
                subscriber.onError(t)
            }
        }
    }

    private fun getEvroLioDataManager(): EvroLioDataManager = evroLioDataManagerProvider.get()

    private fun handleConfigSuccess(
        subscriber: Subscriber<in AppConfig>, result: Success<AppConfig>
    ) {
        config = result.data
        subscriber.onNext(result.data)
        subscriber.onCompleted()
    }

    private fun handleConfigFailure(
        subscriber: Subscriber<in AppConfig>, result: Failure<AppConfig>
    ) {
        // A Failure that still carries data is handled like a success: the data is stored and
        // emitted, and only a Failure without data ends in onError.
        if (result.data != null) {
            config = result.data
            subscriber.onNext(result.data)
            subscriber.onCompleted()
        } else {
            subscriber.onError(result.throwable)
        }
    }
}
