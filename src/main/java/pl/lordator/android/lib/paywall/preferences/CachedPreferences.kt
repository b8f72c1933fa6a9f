/*
 * Keeps paywall and subscription state in two layers: the inherited in-memory store is checked
 * first, and a private SharedPreferences file (JSON-encoded through Moshi) or
 * SubscriptionResultPreferences serves as the persisted fallback. Setters usually write memory
 * through super and then persist, so both layers see the same value. The persisted subscription
 * status list and the time it was saved drive offline decisions: while the device is offline, the
 * cached list counts only until that save time plus the configured validity has passed. Some
 * values are written to disk only while online, so the cache reflects the last online state.
 */
package pl.lordator.android.lib.paywall.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.evrolio.logger.RingLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlin.collections.mutableMapOf
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.toFunctionality
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.extensions.isOffline
import pl.lordator.android.lib.paywall.moshi.adapters.SubscriptionTypeAdapter
import pl.lordator.android.lib.paywall.piano.model.SubscriptionMeta
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.piano.model.SubscriptionType
import pl.lordator.android.lib.paywall.piano.model.SubscriptionUser
import pl.lordator.android.lib.paywall.piano.model.Term
import pl.lordator.android.lib.paywall.preferences.internal.CachedPreferencesHelper
import pl.lordator.android.lib.paywall.preferences.internal.read
import pl.lordator.android.lib.paywall.preferences.internal.readWhenOffline
import pl.lordator.android.lib.paywall.preferences.internal.saveWhenNotEmpty
import pl.lordator.android.lib.paywall.preferences.internal.MemoryPreferences
import pl.lordator.android.lib.paywall.preferences.internal.SubscriptionResultPreferences
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import kotlin.Pair

/**
 * As this class inherits from [MemoryPreferences], values kept in memory are read first.
 * Persisted values from [SharedPreferences] and [SubscriptionResultPreferences] are used as fallback.
 * */
class CachedPreferences(
    private val context: Context,
    private val pianoConfiguration: PaywallConfiguration,
    private val subscriptionResultPreferences: SubscriptionResultPreferences
) : MemoryPreferences() {

    /**
     * Private file named by KEY_OFFLINE_PREFERENCES_NAME; renaming that constant leaves every
     * previously stored value unreachable.
     */
    private val preferences: SharedPreferences = context
        .getSharedPreferences(KEY_OFFLINE_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Moshi checks adapters in the order they are added, so the explicit SubscriptionType and Date
     * adapters take precedence over the reflective Kotlin factory; nullSafe lets null dates
     * round-trip.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(SubscriptionType::class.java, SubscriptionTypeAdapter())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * The element type is SubscriptionStatus.Active, so every persisted status is decoded back as
     * an Active instance.
     */
    private val subscriptionStatusMoshiAdapter: JsonAdapter<List<SubscriptionStatus>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, SubscriptionStatus.Active::class.java))

    private val stringListMoshiAdapter: JsonAdapter<List<String>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, String::class.java))

    private val stringMapMoshiAdapter: JsonAdapter<Map<String, String>> = moshi
        .adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    private val stringListMapMoshiAdapter: JsonAdapter<Map<String, List<String>>> = moshi
        .adapter(Types.newParameterizedType(Map::class.java, String::class.java, List::class.java))

    private val termsAdapter: JsonAdapter<List<Term>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, Term::class.java))

    /**
     * Each helper bundles a name, a storage key and the adapter used to encode and decode its
     * value; the read, readWhenOffline and saveWhenNotEmpty functions operate on these bundles.
     */
    private val subscriptionStatusHelper = CachedPreferencesHelper<List<SubscriptionStatus>>(
        "subscriptionStatus",
        KEY_OFFLINE_STATUS_LIST,
        subscriptionStatusMoshiAdapter
    )
    private val productsNamesHelper = CachedPreferencesHelper<List<String>>(
        "productsNames",
        KEY_PRODUCTS_NAMES,
        stringListMoshiAdapter
    )
    private val productsPriceHelper = CachedPreferencesHelper<Map<String, String>>(
        "productsPrices",
        KEY_PRODUCTS_PRICES,
        stringMapMoshiAdapter
    )

    private val termsHelper = CachedPreferencesHelper<List<Term>>(
        "terms",
        KEY_TERMS,
        termsAdapter
    )

    private val billingFlowProductPlanHelper = CachedPreferencesHelper<Map<String, String>>(
        "billingFlowProductPlan",
        KEY_BILLING_FLOW_PRODUCT_PLAN,
        stringMapMoshiAdapter
    )

    private val functionalityProductsIdMapHelper = CachedPreferencesHelper<Map<String, List<String>>>(
        "functionalityProductsIdMap",
        KEY_FUNCTIONALITY_PRODUCTS_ID_MAP,
        stringListMapMoshiAdapter
    )

    private val productsToResourcesHelper = CachedPreferencesHelper<Map<String, List<String>>>(
        "productsToResourcesMap",
        KEY_PRODUCTS_TO_RESOURCES_MAP,
        stringListMapMoshiAdapter
    )

    /**
     * Logs on every call, and several methods here call it more than once per operation, so the
     * answer can change between calls if connectivity changes.
     */
    fun isOffline(): Boolean = context.isOffline().also { result ->
        RingLogger.info("isOffline $result", logCategory)
    }

    /**
     * Returns the memory value when it is set, otherwise the persisted flag with false as its
     * default, so this override never yields null.
     */
    override fun getHasPreviouslySubscribedInApp(): Boolean? =
        if (super.getHasPreviouslySubscribedInApp() != null) super.getHasPreviouslySubscribedInApp()
        else preferences.getBoolean(KEY_HAS_PREVIOUSLY_SUBSCRIBED_IN_APP, false)

    /**
     * Memory is updated first; the disk write uses apply, so it completes asynchronously.
     */
    override fun setHasPreviouslySubscribedInApp(hasSubscription: Boolean) {
        super.setHasPreviouslySubscribedInApp(hasSubscription)

        with(preferences.edit()) {
            putBoolean(KEY_HAS_PREVIOUSLY_SUBSCRIBED_IN_APP, hasSubscription)
            apply()
        }
    }

    // region piano
    override fun hasConversionError(): Boolean {
        // A true in memory short-circuits; a false or unset memory value still falls back to the
        // persisted flag.
        if (super.hasConversionError()) return true

        return preferences.getBoolean(KEY_CONVERSION_ERROR, false)
    }

    override fun saveConversionError() {
        super.saveConversionError()

        with(preferences.edit()) {
            putBoolean(KEY_CONVERSION_ERROR, true)
            apply()
        }
    }

    /**
     * Clears both layers so a later hasConversionError cannot revive the error from disk.
     */
    override fun deleteConversionError() {
        super.deleteConversionError()

        with(preferences.edit()) {
            remove(KEY_CONVERSION_ERROR)
            apply()
        }
    }

    /**
     * Memory wins when non-null; otherwise the persisted string is used, and an absent key yields
     * an empty string rather than null.
     */
    override fun readConvertedUserEmail(): String {
        return super.readConvertedUserEmail()
            ?: preferences.getString(KEY_CONVERTED_USER_EMAIL, "") ?: ""
    }

    override fun saveConvertedUserEmail(email: String) {
        super.saveConvertedUserEmail(email)

        with(preferences.edit()) {
            putString(KEY_CONVERTED_USER_EMAIL, email)
            apply()
        }
    }

    override fun deleteConvertedUserEmail() {
        super.deleteConvertedUserEmail()

        with(preferences.edit()) {
            remove(KEY_CONVERTED_USER_EMAIL)
            apply()
        }
    }

    override fun readConvertedUserUid(): String {
        return super.readConvertedUserUid()
            ?: preferences.getString(KEY_CONVERTED_USER_ID, "") ?: ""
    }

    override fun saveConvertedUserUid(uid: String) {
        super.saveConvertedUserUid(uid)

        with(preferences.edit()) {
            putString(KEY_CONVERTED_USER_ID, uid)
            apply()
        }
    }

    override fun deleteConvertedUserUid() {
        super.deleteConvertedUserUid()

        with(preferences.edit()) {
            remove(KEY_CONVERTED_USER_ID)
            apply()
        }
    }

    override fun readFakeUserEmail(): String {
        return super.readFakeUserEmail()
            ?: preferences.getString(KEY_FAKE_USER_EMAIL, "") ?: ""
    }

    override fun saveFakeUserEmail(email: String) {
        super.saveFakeUserEmail(email)

        with(preferences.edit()) {
            putString(KEY_FAKE_USER_EMAIL, email)
            apply()
        }
    }

    override fun deleteFakeUserEmail() {
        super.deleteFakeUserEmail()

        with(preferences.edit()) {
            remove(KEY_FAKE_USER_EMAIL)
            apply()
        }
    }

    override fun readFakeUserUid(): String {
        return super.readFakeUserUid()
            ?: preferences.getString(KEY_FAKE_USER_ID, "") ?: ""
    }

    override fun saveFakeUserUid(uid: String) {
        super.saveFakeUserUid(uid)

        with(preferences.edit()) {
            putString(KEY_FAKE_USER_ID, uid)
            apply()
        }
    }

    override fun deleteFakeUserUid() {
        super.deleteFakeUserUid()

        with(preferences.edit()) {
            remove(KEY_FAKE_USER_ID)
            apply()
        }
    }

    /**
     * Terms bypass the memory layer here: both set and get go only through termsHelper, and the
     * list is copied into a mutable list before saving.
     */
    override fun setTerms(terms: List<Term>) {
        saveWhenNotEmpty(termsHelper, terms.toMutableList())
    }

    override fun getTerms(): List<Term>? {
        return read(termsHelper)
    }

    override fun setFunctionalityProductsIdMap(map: Map<String, List<String>>) {
        super.setFunctionalityProductsIdMap(map)

        saveWhenNotEmpty(functionalityProductsIdMapHelper, map)
    }

    override fun readFunctionalityProductsIdMap(): Map<String, List<String>> {
        // A non-null result from readWhenOffline takes precedence; otherwise the in-memory map
        // from super is returned.
        return readWhenOffline(functionalityProductsIdMapHelper) ?: super.readFunctionalityProductsIdMap()
    }

    override fun saveBillingFlowProductPlan(productPlan: Pair<String, String>?) {
        // A null plan skips persistence but is still passed to memory, so only the in-memory copy
        // is affected.
        if (productPlan != null) {
            // The pair is stored as a single-entry map, which is why reading turns the first map
            // entry back into a pair.
            saveWhenNotEmpty(
                billingFlowProductPlanHelper,
                mutableMapOf(productPlan.first to productPlan.second)
            )
        }
        super.saveBillingFlowProductPlan(productPlan)
    }

    override fun readBillingFlowProductPlan(): Pair<String, String>? {
        // Example: saving "sku" to "plan" stores {"sku":"plan"}, and reading rebuilds
        // Pair("sku","plan") from that entry.
        return readWhenOffline(billingFlowProductPlanHelper)?.entries?.first()?.toPair()
            ?: super.readBillingFlowProductPlan()
    }

    // endregion

    override fun getSubscriptionStatusList(): List<SubscriptionStatus> {
        // The persisted list is read before branching, so both the online and offline paths can
        // fall back to it.
        val offlineSubscriptionStatusList = getActiveOfflineStatusList()
        return if (isOffline()) {
            getOfflineSubscriptionStatus(offlineSubscriptionStatusList)
        } else {
            getOnlineSubscriptionStatus(offlineSubscriptionStatusList)
        }
    }

    /**
     * Online, the in-memory list is authoritative once filled; while it is still empty, for
     * example before the first online update in this process, the persisted list from the last
     * online save is returned.
     */
    private fun getOnlineSubscriptionStatus(offlineSubscriptionStatusList: List<SubscriptionStatus>): List<SubscriptionStatus> {
        val onlineSubs = super.getSubscriptionStatusList()
        return if (onlineSubs.isEmpty()) {
            RingLogger.info(
                "In online return offline status" +
                    " before update new online status offlineActiveSubs=$offlineSubscriptionStatusList",
                logCategory
            )
            offlineSubscriptionStatusList
        } else {
            RingLogger.info(
                "In online return onlineSubs=$onlineSubs",
                logCategory
            )
            onlineSubs
        }
    }

    /**
     * Decodes the persisted status list through subscriptionStatusHelper; when read gives null,
     * the result is an empty mutable list.
     */
    private fun getActiveOfflineStatusList(): List<SubscriptionStatus> = read(subscriptionStatusHelper)
        ?: // Read preferences Or make default status list if empty list
        ArrayList<SubscriptionStatus>()
            .filter { it.isActive() }
            .map {
                val subscriptionType = if (it.isInAppType()) SubscriptionType.InApp(it.sku)
                else SubscriptionType.External
                val termEndDate = if (it.isInAppType() && it.validTo != null) it.validTo
                else Date(getOfflineSubscriptionTimeValidTo())
                SubscriptionStatus.Active(
                    subscriptionType,
                    SubscriptionMeta(
                        it.resourceId,
                        termEndDate,
                        it.name,
                        SubscriptionUser(it.email),
                        it.isAutoRenewing,
                        it.purchaseTime
                    )
                )
            }.also { status ->
                RingLogger.info("Offline Status List: $status", logCategory)
            }.toMutableList()

    /**
     * Offline, the cached list is returned only while isOfflineSubscriptionTimeValid holds; after
     * that, an empty list denies access.
     */
    private fun getOfflineSubscriptionStatus(offlineSubscriptionStatusList: List<SubscriptionStatus>): List<SubscriptionStatus> {
        return if (isOfflineSubscriptionTimeValid()) {
            RingLogger.info(
                "In offline return offlineActiveSubs=$offlineSubscriptionStatusList",
                logCategory
            )
            offlineSubscriptionStatusList
        } else {
            RingLogger.info(
                "In offline subscription is expired. Return empty list",
                logCategory
            )
            ArrayList()
        }
    }

    /**
     * Converts the configured seconds to milliseconds, for example 3600 s becomes 3,600,000 ms.
     */
    private fun getSubscriptionOfflineValidityMilliSeconds(): Long {
        return TimeUnit.SECONDS
            .toMillis(pianoConfiguration.subscriptionOfflineValiditySeconds)
            .also {
                RingLogger.info(
                    "Subscription offline validity $it ms",
                    logCategory
                )
            }
    }

    /**
     * The validity window is anchored to the last online save. Example: saved at 1,000,000 ms with
     * 3,600,000 ms validity gives a valid-to time of 4,600,000 ms; with no saved time the anchor
     * is 0, so the window counts from the epoch.
     */
    private fun getOfflineSubscriptionTimeValidTo(): Long {
        val subscriptionValidTime = getLastOnlineUpdateSubscriptionStateTimeInMillis() +
            getSubscriptionOfflineValidityMilliSeconds()
        return subscriptionValidTime
    }

    private fun getCurrentTime() = System.currentTimeMillis()
        .also { timeInMillis ->
            RingLogger.info(
                "Current time $timeInMillis",
                logCategory
            )
        }

    /**
     * Memory is always updated, but disk is written only online, so an offline update cannot
     * refresh the cached list or extend its validity window.
     */
    override fun setSubscriptionStatusList(subscriptionStatus: List<SubscriptionStatus>) {
        super.setSubscriptionStatusList(subscriptionStatus)
        if (isOffline()) return

        RingLogger.info(
            "Save status to preferences $subscriptionStatus",
            logCategory
        )
        // The androidx edit block applies asynchronously by default; the list and its timestamp
        // are written in two separate edits.
        preferences.edit {
            val statusJson = subscriptionStatusMoshiAdapter.toJson(subscriptionStatus)
            RingLogger.info(
                "Save status json to preference $statusJson",
                logCategory
            )
            putString(KEY_OFFLINE_STATUS_LIST, statusJson)
        }
        // This timestamp is what getLastOnlineUpdateSubscriptionStateTimeInMillis reads to start
        // the offline validity window.
        preferences.edit {
            putLong(KEY_OFFLINE_STATUS_TIME, System.currentTimeMillis())
        }
    }

    override fun setProductsToResourcesMap(map: Map<String, List<String>>) {
        super.setProductsToResourcesMap(map)

        saveWhenNotEmpty(productsToResourcesHelper, map)
    }

    override fun readProductsToResourcesMap(): Map<String, List<String>> {
        return readWhenOffline(productsToResourcesHelper) ?: super.readProductsToResourcesMap()
    }

    override fun setProductsNames(productsNames: List<String>) {
        super.setProductsNames(productsNames)

        saveWhenNotEmpty(productsNamesHelper, productsNames)
    }

    /**
     * Offline, only the persisted names are used. Online, an empty memory list is refilled from
     * disk through super, which avoids writing the same names back to preferences.
     */
    override fun readProductsNames(): List<String> {
        return if (isOffline()) {
            read(productsNamesHelper) ?: ArrayList()
        } else {
            super.readProductsNames().ifEmpty {
                (read(productsNamesHelper) ?: ArrayList()).also {
                    super.setProductsNames(it)
                }
            }
        }
    }

    override fun setProductsPrices(prices: Map<String, String>) {
        super.setProductsPrices(prices)

        saveWhenNotEmpty(productsPriceHelper, prices)
    }

    override fun readProductsPrices(): Map<String, String> {
        return readWhenOffline(productsPriceHelper) ?: super.readProductsPrices()
    }

    /**
     * The helper is rebuilt per call from the product id; readProductPlans must construct it with
     * identical arguments to address the same stored data.
     */
    override fun setProductPlans(productId: String, plans: Map<String, String>) {
        super.setProductPlans(productId, plans)

        val productPlansHelper = CachedPreferencesHelper<Map<String, String>>(
            "productPlans_$productId",
            KEY_PRODUCTS_PLANS,
            stringMapMoshiAdapter
        )
        saveWhenNotEmpty(productPlansHelper, plans)
    }

    override fun readProductPlans(productId: String): Map<String, String>? {
        val productPlansHelper = CachedPreferencesHelper<Map<String, String>>(
            "productPlans_$productId",
            KEY_PRODUCTS_PLANS,
            stringMapMoshiAdapter
        )
        return readWhenOffline(productPlansHelper) ?: super.readProductPlans(productId)
    }

    /**
     * The set returned by getStringSet must not be modified, so its contents are copied into a new
     * set before the id is added; adding an existing id leaves the set unchanged.
     */
    override fun saveCreatedUserId(userId: String) {
        super.saveCreatedUserId(userId)
        val savedCreatedUsers = mutableSetOf<String>().apply {
            preferences
                .getStringSet(KEY_PIANO_CREATED_USER_ID, mutableSetOf())
                ?.let { currentSet -> addAll(currentSet) }
            add(userId)
        }
        preferences.edit {
            putStringSet(KEY_PIANO_CREATED_USER_ID, savedCreatedUsers)
        }
    }

    /**
     * Memory is checked first, then the persisted set; a missing set counts as empty, so the
     * result is false.
     */
    override fun haveSavedCreatedUserId(userId: String): Boolean {
        if (super.haveSavedCreatedUserId(userId)) return true
        return preferences.getStringSet(KEY_PIANO_CREATED_USER_ID, mutableSetOf())
            ?.contains(userId) ?: false
    }

    /**
     * When memory holds nothing, a value is always built from disk: a missing status defaults to
     * ACCESS, any stored name other than OPEN_MANAGEMENT_TOOL also maps to ACCESS, and a missing
     * URL stays null.
     */
    override fun readDeviceLimit(): DeviceLimitData? = super.readDeviceLimit() ?: run {
        val status =
            when (preferences.getString(KEY_DEVICE_LIMIT_STATUS, "ACCESS")) {
                "OPEN_MANAGEMENT_TOOL" -> DeviceLimitData.Status.OPEN_MANAGEMENT_TOOL
                else -> DeviceLimitData.Status.ACCESS
            }
        val deviceLimitUrl = preferences.getString(KEY_DEVICE_LIMIT_URL, null)
        DeviceLimitData(
            status = status,
            managementViewUrl = deviceLimitUrl
        )
    }

    /**
     * A null status reaches only the memory layer; the persisted status and URL are left
     * unchanged.
     */
    override fun setDeviceLimitStatus(status: DeviceLimitData?) {
        super.setDeviceLimitStatus(status)
        status?.let {
            preferences.edit {
                putString(KEY_DEVICE_LIMIT_STATUS, status.status.name)
                putString(KEY_DEVICE_LIMIT_URL, status.managementViewUrl)
            }
        }
    }

    /**
     * Online, this always returns false, so the offline override never grants access while
     * connectivity is reported.
     */
    override fun shouldOpenContentWhenOffline(functionalityId: String?): Boolean {
        if (!isOffline()) {
            return false
        }

        val activeOfflineStatusList = getActiveOfflineStatusList()

        // A null functionalityId means any active cached subscription is enough.
        val hasActiveSubscription = haveActiveSubForFunctionality(activeOfflineStatusList, functionalityId)
        RingLogger.info(
            "HasAccess: $hasActiveSubscription",
            logCategory
        )

        // Both conditions are required: an active subscription whose validity window has passed
        // still yields false.
        val hasAccessAndTimeIsValid = hasActiveSubscription && isOfflineSubscriptionTimeValid()
        RingLogger.info(
            "HasAccessAndTimeIsValid: $hasAccessAndTimeIsValid",
            logCategory
        )

        return hasAccessAndTimeIsValid
    }

    private fun isOfflineSubscriptionTimeValid(): Boolean {
        // Strict comparison, so a valid-to time equal to the current time already counts as
        // expired.
        val result = getOfflineSubscriptionTimeValidTo() > getCurrentTime()
        return result.also {
            RingLogger.info(
                "isOfflineSubscriptionTimeValid $it",
                logCategory
            )
        }
    }

    private fun getLastOnlineUpdateSubscriptionStateTimeInMillis(): Long {
        val lastOnlineUpdateSubscriptionStateTimeInMillis =
            preferences.getLong(KEY_OFFLINE_STATUS_TIME, 0L)

        RingLogger.info(
            "Last online update subscription state time $lastOnlineUpdateSubscriptionStateTimeInMillis",
            logCategory
        )
        return lastOnlineUpdateSubscriptionStateTimeInMillis
    }

    /**
     * A null or empty list gives false. Otherwise, the cached statuses are mapped to
     * functionalities through the product-id map, and access requires functionalityId to be among
     * the resulting keys.
     */
    private fun haveActiveSubForFunctionality(activeOfflineStatusList: List<SubscriptionStatus>?, functionalityId: String?): Boolean {
        return if (!activeOfflineStatusList.isNullOrEmpty()) {
            if (functionalityId == null) {
                true
            } else {
                // This runs only on the offline path, so the map is resolved with
                // readFunctionalityProductsIdMap's readWhenOffline lookup first.
                val mapProductIds = readFunctionalityProductsIdMap()
                pianoConfiguration.toFunctionality(
                    activeOfflineStatusList,
                    mapProductIds
                ).containsKey(functionalityId)
            }
        } else {
            false
        }
    }

    /**
     * Memory is written first, then the result is handed to SubscriptionResultPreferences for
     * persistence.
     */
    override fun saveLastKnownPlaySubscriptionResult(subscriptionResult: SubscriptionResult?) {
        super.saveLastKnownPlaySubscriptionResult(subscriptionResult)
        subscriptionResultPreferences.saveLastKnownPlaySubscriptionResult(subscriptionResult)
    }

    /**
     * Falls back to SubscriptionResultPreferences only when memory holds no result.
     */
    override fun getLastKnownPlaySubscriptionResult(): SubscriptionResult? {
        return super.getLastKnownPlaySubscriptionResult()
            ?: subscriptionResultPreferences.readLastKnownPlaySubscriptionResult()
    }

    /**
     * Looks up by user id and sku in memory first, then in the persisted store.
     */
    override fun readConversionSubscriptionResult(userId: String, sku: String?): SubscriptionResult? {
        return super.readConversionSubscriptionResult(userId, sku)
            ?: subscriptionResultPreferences.readConversionSubscriptionResult(userId, sku)
    }

    /**
     * Stored in memory and persisted as a conversion result keyed by user id.
     */
    override fun saveSubscriptionResult(userId: String, subscriptionResult: SubscriptionResult) {
        super.saveSubscriptionResult(userId, subscriptionResult)
        subscriptionResultPreferences.saveConversionSubscriptionResult(userId, subscriptionResult)
    }

    /**
     * Exposes the underlying SharedPreferences file to other code in the module, bypassing the
     * memory layer.
     */
    internal fun getPreferences() = preferences

    /**
     * Changing any key value orphans data already stored under the old key.
     */
    companion object {
        /**
         * Public because it names the preferences file itself.
         */
        const val KEY_OFFLINE_PREFERENCES_NAME = "CachedPreferences_v1"

        private const val KEY_OFFLINE_STATUS_LIST = "CachedPreferences_offline_status_list_key"
        /**
         * Holds the epoch milliseconds of the last online status save.
         */
        private const val KEY_OFFLINE_STATUS_TIME = "CachedPreferences_offline_status_time_key"
        private const val KEY_PRODUCTS_NAMES = "CachedPreferences_products_names"
        private const val KEY_PRODUCTS_PRICES = "CachedPreferences_products_prices"
        /**
         * Shared by every product's plans helper, which is told apart only by its product-specific
         * name.
         */
        private const val KEY_PRODUCTS_PLANS = "CachedPreferences_products_plans"
        private const val KEY_TERMS = "CachedPreferences_terms"
        private const val KEY_BILLING_FLOW_PRODUCT_PLAN = "CachedPreferences_billing_flow_product_plan"
        private const val KEY_FUNCTIONALITY_PRODUCTS_ID_MAP = "CachedPreferences_functionality_products_id_map"
        private const val KEY_CONVERSION_ERROR = "conversionError"
        private const val KEY_CONVERTED_USER_EMAIL = "convertedUserEmail"
        private const val KEY_CONVERTED_USER_ID = "convertedUserId"
        private const val KEY_FAKE_USER_EMAIL = "fakeUserMail"
        private const val KEY_FAKE_USER_ID = "fakeUserId"
        private const val KEY_PIANO_CREATED_USER_ID = "pianoCreatedUsers"
        private const val KEY_DEVICE_LIMIT_STATUS = "deviceLimitStatus"
        private const val KEY_DEVICE_LIMIT_URL = "deviceLimitUrl"
        private const val KEY_HAS_PREVIOUSLY_SUBSCRIBED_IN_APP = "hasPreviouslySubscribedInApp"
        private const val KEY_PRODUCTS_TO_RESOURCES_MAP = "CachedPreferences_products_to_resources_map"
    }
}
