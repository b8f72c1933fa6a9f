/*
 * StateInfo keeps the paywall's subscription state: it merges a Play status with statuses from the
 * Piano use case, keeps only active ones, stores them in PaywallPreferences and publishes the
 * active functionality map and a single chosen status through LiveData. executeUpdateStatus drives
 * the refresh: fetch terms and prices, read the Play status, call setStatus, check the device
 * limit, then, for a logged-in user with a profile, query Piano and call setStatus again with the
 * Play status first. The getters subscriptionStatus and activeFunctionality re-read preferences on
 * each access, so they reflect whatever setStatus last stored. The device-limit result is kept
 * both in deviceLimitData and in preferences.
 */
package pl.lordator.android.lib.paywall.price

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.evrolio.logger.RingLogger
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import java.util.NoSuchElementException
import javax.inject.Inject
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.isPayable
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.toFunctionality
import pl.lordator.android.lib.paywall.analytics.FirebaseUserPropertyManager
import pl.lordator.android.lib.paywall.composer.ComposerManager
import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApiClient
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.subscription.piano.repository.GetPianoSubscriptionStatusUseCase
import pl.lordator.android.lib.paywall.subscription.play.repository.GetPlaySubscriptionStatusUseCase

class StateInfo @Inject constructor(
    private val getPlaySubscriptionStatusUseCase: GetPlaySubscriptionStatusUseCase,
    private val paywallPreferences: PaywallPreferences,
    private val getPianoSubscriptionStatusUseCase: GetPianoSubscriptionStatusUseCase,
    private val account: PaywallAccount,
    private val pianoConfiguration: PaywallConfiguration,
    private val termsAndPricesFetcher: TermsAndPricesFetcher,
    private val firebaseUserPropertyManager: FirebaseUserPropertyManager,
    private val deviceLimitApiClient: DeviceLimitApiClient,
    private val composerManager: ComposerManager
) {

    internal val activeFunctionalityLiveData = MutableLiveData<Map<String, SubscriptionStatus>>()
    /**
     * Seeded from the stored list at construction; this works because subscriptionStatusList is a
     * getter with no backing field.
     */
    internal val subscriptionStatusLiveData = MutableLiveData<SubscriptionStatus>().apply { value = subscriptionStatus }
    /**
     * When the configuration is not payable this is empty, so subscriptionStatus is Inactive and
     * no functionality is active.
     */
    private val subscriptionStatusList: List<SubscriptionStatus>
        get() = if (pianoConfiguration.isPayable()) paywallPreferences.getSubscriptionStatusList() else emptyList()
    /**
     * Falls back to ACCESS when preferences hold no stored device-limit result.
     */
    var deviceLimitData = paywallPreferences.readDeviceLimit()
        ?: DeviceLimitData(DeviceLimitData.Status.ACCESS)

    private var templateHeaders: Map<String, String> = mutableMapOf()
    /**
     * A logged account whose userId is 0 counts as having no profile.
     */
    val isLoggedAndHaveProfile: Boolean
        get() = account.isLogged && account.userId != 0L

    /**
     * Becomes false once saveCreatedUserId has stored this user's id, so the Piano user is created
     * at most once per stored id.
     */
    private val shouldCreateUserInPiano: Boolean
        get() = isLoggedAndHaveProfile && !paywallPreferences.haveSavedCreatedUserId(account.userId.toString())

    /**
     * Union of all resource ids across every functionality, with duplicates removed; for example
     * {a:[r1,r2], b:[r2,r3]} gives [r1,r2,r3].
     */
    private val allPianoResourcesArray = pianoConfiguration.functionalityResourcesIdMap
        .flatMap { it.value }.toSet().toTypedArray()

    /**
     * blockingFirst blocks the calling thread until the composer emits; an empty stream throws
     * NoSuchElementException, which is only logged, so a later call tries again.
     */
    private fun createOnceUserForPianoSubscription() {
        if (shouldCreateUserInPiano) {
            try {
                val user = composerManager.createPianoUser().blockingFirst()
                if (user != null)
                    paywallPreferences.saveCreatedUserId(user.userId)
            } catch (ex: NoSuchElementException) {
                RingLogger.warning("Save user in composer exception $ex", logCategory)
            }
        }
    }


    /**
     * No profile gives ACCESS, and so does an active in-app subscription, without calling the API;
     * otherwise the Piano user is ensured first and the API decides. Each result overwrites both
     * the field and the stored value.
     */
    fun checkDeviceInLimit(): DeviceLimitData {
        deviceLimitData = if (isLoggedAndHaveProfile) {
            if (subscriptionStatus.isActive() && subscriptionStatus.isInAppType())
                DeviceLimitData(DeviceLimitData.Status.ACCESS)
            else {
                createOnceUserForPianoSubscription()
                deviceLimitApiClient.checkDeviceInLimit()
            }
        } else {
            DeviceLimitData(DeviceLimitData.Status.ACCESS)
        }
        paywallPreferences.setDeviceLimitStatus(deviceLimitData)
        return deviceLimitData
    }

    /**
     * In a map plus, the right side wins on equal keys, so the account header replaces any
     * x-account-sid passed to setTemplateHeaders.
     */
    fun getTemplateHeaders() = templateHeaders + createTemplateHeaders()

    fun setTemplateHeaders(templateHeaders: Map<String, String>) {
        this.templateHeaders = templateHeaders
    }

    private fun createTemplateHeaders(): Map<String, String> {
        val languageHeaders = mutableMapOf<String, String>()
        // The header is added only for a logged account.
        if (account.isLogged) {
            languageHeaders["x-account-sid"] = account.accessToken.orEmpty()
        }
        return languageHeaders
    }

    private fun deleteConversionErrors(activeSubscriptionStatusList: List<SubscriptionStatus>) {
        // The stored conversion error is removed only when no active subscription remains.
        if (activeSubscriptionStatusList.isEmpty()) paywallPreferences.deleteConversionError()
    }

    /**
     * Inactive statuses are dropped, and so are active ones that are neither in-app nor external.
     * If an active in-app and an active external status share an email, only the in-app list is
     * returned; otherwise both are returned, in-app first.
     */
    private fun getActiveSubscriptionList(vararg statusList: SubscriptionStatus): List<SubscriptionStatus> {
        val activeSubscriptionStatusList = statusList.filter { it.isActive() }
        val activeInApp = activeSubscriptionStatusList.filter { it.isInAppType() }
        val activeExternal = activeSubscriptionStatusList.filter { it.isExternalType() }

        var duplicates = false

        activeInApp.forEach {
            activeExternal.forEach {
                subscriptionStatus ->
                if (it.email == subscriptionStatus.email) duplicates = true
            }
        }
        return if (duplicates) activeInApp
        else (activeInApp + activeExternal).toMutableList()
    }

    /**
     * The list is stored before the LiveData posts, so subscriptionStatus below already reads the
     * new list; postValue lets this run off the main thread.
     */
    private fun setStatus(vararg statusList: SubscriptionStatus) {

        val activeSubscriptionStatusList = getActiveSubscriptionList(*statusList)
        deleteConversionErrors(activeSubscriptionStatusList)
        paywallPreferences.setSubscriptionStatusList(activeSubscriptionStatusList)
        firebaseUserPropertyManager.update(activeSubscriptionStatusList)
        val activeFunctionality = pianoConfiguration.toFunctionality(
            activeSubscriptionStatusList,
            paywallPreferences.readFunctionalityProductsIdMap()
        )
        RingLogger.info("Set activeFunctionality ${activeFunctionality.keys}", logCategory)
        activeFunctionalityLiveData.postValue(activeFunctionality)
        // Reads back the list just stored, so the posted status is its first active entry, with
        // in-app preferred.
        subscriptionStatusLiveData.postValue(subscriptionStatus)
    }

    /**
     * Recomputed from preferences on every read, not cached.
     */
    internal val activeFunctionality: Map<String, SubscriptionStatus>
        get() = pianoConfiguration.toFunctionality(
            subscriptionStatusList,
            paywallPreferences.readFunctionalityProductsIdMap()
        ).also { RingLogger.debug("activeFunctionality = $it") }

    /**
     * Sorting by a Boolean descending puts in-app entries first and keeps the rest in order; for
     * [external active, in-app active] the in-app one is picked. With no active entry the result
     * is Inactive.
     */
    internal val subscriptionStatus: SubscriptionStatus
        get() = subscriptionStatusList.sortedByDescending { it.isInAppType() }
            .find { it.isActive() } ?: SubscriptionStatus.Inactive


    /**
     * Queries every known Piano resource and stores the result through setStatus as a side effect
     * of the stream.
     */
    private fun buildPianoUseCaseObservable(playSubscriptionStatus: SubscriptionStatus? = null): Observable<List<SubscriptionStatus>> {
        return getPianoSubscriptionStatusUseCase.buildUseCaseObservable(allPianoResourcesArray).flatMap { pianoStatus ->
            pianoStatus.toMutableList().let { subscriptionStatusList ->
                RingLogger.info("Piano subscription state $subscriptionStatusList", logCategory)
                // Puts the play status first in a copy of the list emitted by the piano use case, so
                // it precedes the piano entries passed to setStatus.
                if (playSubscriptionStatus != null) subscriptionStatusList.add(0, playSubscriptionStatus)
                subscriptionStatusList.toTypedArray().also { setStatus(*it) }
                return@flatMap Observable.just(subscriptionStatusList)
            }
        }
    }

    @SuppressLint("CheckResult")
    internal fun updateInitialDataOnAppStart() {
        // Does nothing when the configuration is not payable.
        if (!pianoConfiguration.isPayable()) return
        RingLogger.info(
            "Start fetching config for ${account.isLogged}",
            logCategory
        )
        // A user with a profile only triggers the terms-and-prices fetch here; everyone else gets
        // a forced full status update.
        if (isLoggedAndHaveProfile) {
            termsAndPricesFetcher.fetchTermsAndPrice(true).subscribe({ }, { error ->
                RingLogger.error("Fetch terms and prices error $error", logCategory)
            })
        } else {
            updateSubscriptionStateStatus(true)
        }
    }


    internal fun updateSubscriptionStateStatus(force: Boolean = false) {
        RingLogger.info("Start updating state of all subscriptions and functionality", logCategory)
        // Results reach callers through the LiveData posted in setStatus; the observer only
        // handles errors.
        executeUpdateStatus(force).subscribe(SubscriptionStatusUpdater())
    }

    internal fun executeUpdateStatus(force: Boolean = false): Observable<List<SubscriptionStatus>> {
        return termsAndPricesFetcher.fetchTermsAndPrice(force)
            .onErrorReturn { RingLogger.error("Fetch terms and prices error", logCategory) }
            .flatMap {
                RingLogger.info("Fetch terms and prices completed", logCategory)
                getPlaySubscriptionStatusUseCase.buildUseCaseObservable()
            }.map { playSubscriptionStatus ->
                RingLogger.info("Call for play subscription state received $playSubscriptionStatus", logCategory)
                // A user with a profile has the Play status combined with the previously stored
                // list, so earlier Piano entries stay active until Piano answers.
                if (isLoggedAndHaveProfile) {
                    mutableListOf(playSubscriptionStatus)
                        .apply {
                            addAll(paywallPreferences.getSubscriptionStatusList())
                        }.toTypedArray()
                        .also { subscriptionStatusList ->
                            setStatus(*subscriptionStatusList)
                        }

                } else {
                    setStatus(playSubscriptionStatus)
                }
                // Runs after setStatus so that the in-app check inside it sees the new Play
                // status.
                checkDeviceInLimit()
                playSubscriptionStatus
            }.onErrorReturn { error ->
                RingLogger.error("Update subscriptionState play error $error", logCategory)
                // Falls back to the currently stored status so the Piano step still runs after a
                // Play failure.
                subscriptionStatus
            }.flatMap { playSubscriptionStatus ->
                RingLogger.info("Play subscription state $playSubscriptionStatus", logCategory)
                if (isLoggedAndHaveProfile) {
                    buildPianoUseCaseObservable(playSubscriptionStatus)
                } else {
                    // Without a profile Piano is skipped and the Play status alone is stored
                    // again.
                    setStatus(playSubscriptionStatus)
                    Observable.just(mutableListOf(playSubscriptionStatus))
                }

            }.onErrorReturn { error ->
                RingLogger.error("Update subscriptionState piano error $error", logCategory)
                // If Piano fails, the stream emits the stored list instead of an error.
                subscriptionStatusList
            }
    }

    inner class SubscriptionStatusUpdater : DisposableObserver<List<SubscriptionStatus>>() {

        override fun onNext(subscriptionStatus: List<SubscriptionStatus>) {
            // results are already published through setStatus
        }

        override fun onComplete() {
        }

        /**
         * Reposts the stored state so observers still receive a value after a failure.
         */
        override fun onError(throwable: Throwable) {
            RingLogger.error("Update subscriptionState error $throwable", logCategory)

            activeFunctionalityLiveData.postValue(activeFunctionality)
            subscriptionStatusLiveData.postValue(subscriptionStatus)
        }
    }

}
