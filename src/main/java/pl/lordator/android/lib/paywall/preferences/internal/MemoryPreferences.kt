/*
 * Keeps paywall state in the companion object's static fields: product names, prices, plans, user
 * identifiers, composer data, subscription results and flags. Every MemoryPreferences instance
 * therefore reads and writes the same values, which last only as long as the process. Setters
 * either refill an existing collection in place or swap in a new reference, and most getters
 * return the stored object itself. Several reads and writes pass through the private log helper,
 * which sends the value to RingLogger and hands it back unchanged. Terms are never held, and
 * offline content opening is always refused.
 */
package pl.lordator.android.lib.paywall.preferences.internal

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.composer.data.ComposerRequestParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.piano.model.Term
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult

/**
 * In-memory implementation of [PaywallPreferences]; all values are kept in companion statics.
 */
open class MemoryPreferences :
  PaywallPreferences {
  /**
   * Returns the live companion list, so a later setProductsNames call changes what an earlier
   * caller already holds.
   */
  override fun readProductsNames(): List<String> = log(namesList, "readProductsNames")

  /**
   * Clears and refills the shared list instead of replacing it, so the namesList reference stays
   * the same; an empty input leaves it empty.
   */
  override fun setProductsNames(productsNames: List<String>) {
    namesList.clear()
    namesList.addAll(log(productsNames, "setProductsNames"))
  }

  override fun readProductsPrices(): Map<String, String> = log(productPrices, "readProductsPrices")


  /**
   * A product with no stored price yields an empty string rather than null, and that fallback is
   * what gets logged.
   */
  override fun readProductPrice(productName: String): String =
    log(productPrices[productName] ?: "", "readProductPrice")


  /**
   * Replaces every price; keys missing from the new map are dropped rather than kept from the
   * previous call.
   */
  override fun setProductsPrices(prices: Map<String, String>) {
    productPrices.clear()
    productPrices.putAll(log(prices, "setProductsPrices"))
  }

  /**
   * Returns null when no plans were stored for this product id, and unlike the other product reads
   * it is not logged.
   */
  override fun readProductPlans(productId: String): Map<String, String>? = productPlans[productId]

  /**
   * Overwrites the plans for this id only; entries for other products stay.
   */
  override fun setProductPlans(productId: String, plans: Map<String, String>) {
    productPlans[productId] = plans
  }

  /**
   * The map holds at most one entry because every call clears it first, so passing null erases the
   * stored plan. Saving ("p1", "monthly") then ("p2", "yearly") leaves only p2.
   */
  override fun saveBillingFlowProductPlan(productPlan: Pair<String, String>?) {
    buyProductPlan.clear()
    if (productPlan != null) {
      buyProductPlan[productPlan.first] = productPlan.second
    }
  }

  /**
   * Rebuilds the pair from the single entry; the result is null before any save and after a null
   * save.
   */
  override fun readBillingFlowProductPlan(): Pair<String, String>? {
    return if (buyProductPlan.isNotEmpty()) {
      val firstEntry: Map.Entry<String, String> = buyProductPlan.entries.first()
      firstEntry.key to firstEntry.value
    } else {
      null
    }
  }

  override fun readProductsToResourcesMap(): Map<String, List<String>> =
    log(productsToResourcesMap, "readProductsToResourcesMap")

  /**
   * Stores the given map reference itself, unlike names and prices, which are copied into an
   * existing collection.
   */
  override fun setProductsToResourcesMap(map: Map<String, List<String>>) {
    productsToResourcesMap = log(map, "setProductsToResourcesMap")
  }

  override fun readFunctionalityProductsIdMap(): Map<String, List<String>> =
    log(functionalityProductsIdMap, "readFunctionalityProductsIdMap")

  override fun setFunctionalityProductsIdMap(map: Map<String, List<String>>) {
    functionalityProductsIdMap = log(map, "setFunctionalityProductsIdMap")
  }

  override fun getLastKnownComposerRequestParams() = memoryLastComposerRequestParams

  override fun saveLastKnownComposerRequestParams(composerRequest: ComposerRequestParams?) {
    memoryLastComposerRequestParams = composerRequest
  }

  override fun getLastKnownShowTemplateEvent(): ComposerResult.ShowTemplate? = memoryLastShowTemplate


  override fun saveLastKnownShowTemplateEvent(showTemplate: ComposerResult.ShowTemplate?) {
    memoryLastShowTemplate = showTemplate
  }

  override fun getLastKnownTargetPromotionCampaignCode(): String? = targetPromotionCampaignCode

  override fun saveLastKnownTargetPromotionCampaignCode(targetPromotionCampaignCode: String?) {
    MemoryPreferences.targetPromotionCampaignCode = targetPromotionCampaignCode
  }

  override fun readConvertedUserUid(): String? = convertedUserUid

  override fun saveConvertedUserUid(uid: String) {
    convertedUserUid = uid
  }

  override fun deleteConvertedUserUid() {
    convertedUserUid = null
  }

  override fun readConvertedUserEmail(): String? = convertedUserEmail

  override fun saveConvertedUserEmail(email: String) {
    convertedUserEmail = email
  }

  override fun deleteConvertedUserEmail() {
    convertedUserEmail = null
  }

  override fun readFakeUserUid(): String? = fakeUserUid

  override fun saveFakeUserUid(uid: String) {
    fakeUserUid = uid
  }

  override fun deleteFakeUserUid() {
    fakeUserUid = null
  }

  override fun readFakeUserEmail(): String? = fakeUserEmail

  override fun saveFakeUserEmail(email: String) {
    fakeUserEmail = email
  }

  override fun deleteFakeUserEmail() {
    fakeUserEmail = null
  }

  override fun getSubscriptionStatusList(): List<SubscriptionStatus> = log(statusArray, "getSubscriptionStatusList")

  /**
   * Stores the list reference without logging, although reads of it go through log.
   */
  override fun setSubscriptionStatusList(subscriptionStatus: List<SubscriptionStatus>) {
    statusArray = subscriptionStatus
  }

  override fun setTerms(terms: List<Term>) {
    // Terms are not kept in memory
  }

  override fun getTerms(): List<Term>? = null

  override fun saveConversionError() {
    conversionError = true
  }

  /**
   * A null flag, either never saved or deleted, reads as false, so those two states cannot be told
   * apart here.
   */
  override fun hasConversionError() = conversionError ?: false

  override fun deleteConversionError() {
    conversionError = null
  }

  /**
   * Ids build up in a set, so a repeated id is stored once; nothing in this class removes them.
   */
  override fun saveCreatedUserId(userId: String) {
    savedUserIds.add(userId)
  }

  override fun haveSavedCreatedUserId(userId: String) = userId in savedUserIds

  override fun shouldOpenContentWhenOffline(functionalityId: String?): Boolean {
    return false
  }

  /**
   * Uses the same key that saveSubscriptionResult builds from the result's sku, so a read with a
   * null sku finds a result that was saved with a null sku.
   */
  override fun readConversionSubscriptionResult(userId: String, sku: String?): SubscriptionResult? {
    return memorySubscriptionResult[createId(userId, sku)]
  }

  override fun getLastKnownPlaySubscriptionResult(): SubscriptionResult? {
    return memoryLastKnownPlaySubscriptionResult
  }

  /**
   * Keeps one result per user and sku pair; saving again for the same pair replaces the earlier
   * one.
   */
  override fun saveSubscriptionResult(userId: String, subscriptionResult: SubscriptionResult) {
    memorySubscriptionResult[createId(userId, subscriptionResult.sku)] = subscriptionResult
  }

  override fun saveLastKnownPlaySubscriptionResult(subscriptionResult: SubscriptionResult?) {
    memoryLastKnownPlaySubscriptionResult = subscriptionResult
  }

  override fun readDeviceLimit(): DeviceLimitData? {
    return deviceLimitDataStatus
  }

  override fun setDeviceLimitStatus(status: DeviceLimitData?) {
    deviceLimitDataStatus = status
  }

  /**
   * Null means the flag has not been set during this process.
   */
  override fun getHasPreviouslySubscribedInApp(): Boolean? {
    return MemoryPreferences.hasPreviouslySubscribedInApp
  }

  override fun setHasPreviouslySubscribedInApp(hasSubscription: Boolean) {
    MemoryPreferences.hasPreviouslySubscribedInApp = hasSubscription
  }

  /**
   * Joins the two values directly, and a null sku becomes the text "null": ("u1", null) gives
   * "u1null".
   */
  private fun createId(userId: String, sku: String?) = userId + sku

  /**
   * Logs at debug level and returns the value unchanged, so it can wrap an expression inline.
   */
  private fun <T> log(value: T, name: String): T {
    RingLogger.debug("Memory preferences change. Name: $name value:$value", logCategory)
    return value
  }

  /**
   * Static storage shared by all instances; nothing here is written to disk.
   */
  companion object {
    const val TAG = "paywall preferences"
    private var conversionError: Boolean? = null
    private var memoryLastShowTemplate: ComposerResult.ShowTemplate? = null
    private var memoryLastComposerRequestParams: ComposerRequestParams? = null
    private var targetPromotionCampaignCode: String? = null
    private var convertedUserUid: String? = null
    private var convertedUserEmail: String? = null
    private var fakeUserUid: String? = null
    private var fakeUserEmail: String? = null
    val namesList = mutableListOf<String>()
    val productPrices = mutableMapOf<String, String>()
    val productPlans = mutableMapOf<String, Map<String, String>>()
    val buyProductPlan = mutableMapOf<String, String>()
    var productsToResourcesMap: Map<String, List<String>> = mutableMapOf()
    var functionalityProductsIdMap: Map<String, List<String>> = mutableMapOf()
    private var hasPreviouslySubscribedInApp: Boolean? = null
    private var memorySubscriptionResult = mutableMapOf<String, SubscriptionResult>() // in RAM, keyed by createId(userId, sku)
    private var memoryLastKnownPlaySubscriptionResult: SubscriptionResult? = null // in RAM
    var deviceLimitDataStatus: DeviceLimitData? = null // In RAM
    var statusArray: List<SubscriptionStatus> = mutableListOf()
    var savedUserIds = mutableSetOf<String>()
  }
}
