/*
 * Declares the paywall's persisted state as accessor pairs. Each read or get method has a set,
 * save or delete counterpart. The annotations separate values that may be absent (plans, composer
 * data, user ids, terms, results, device limit) from lists and maps that must always be returned.
 * The Kotlin extensions getFunctionalityProductsIdMap and getProductsToResourcesMap read the two
 * id maps declared here and turn a missing key into an empty list.
 */
package pl.lordator.android.lib.paywall.preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import pl.lordator.android.lib.paywall.composer.data.ComposerRequestParams;
import pl.lordator.android.lib.paywall.composer.data.ComposerResult;
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData;
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus;
import pl.lordator.android.lib.paywall.piano.model.Term;
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult;

/**
 * Everything the paywall keeps between calls: products and prices, plans, terms, converted and
 * fake users, subscription statuses and results, device limit and flags.
 */
public interface PaywallPreferences {

  @NonNull
  List<String> readProductsNames();

  void setProductsNames(@NonNull List<String> productsNames);

  @NonNull
  Map<String, String> readProductsPrices();

  /**
   * Non-null, so an implementation must return a String even for a name absent from
   * readProductsPrices.
   */
  @NonNull
  String readProductPrice(@NonNull String productName);

  void setProductsPrices(@NonNull Map<String, String> prices);

  @Nullable
  Map<String, String> readProductPlans(@NonNull String productId);

  void setProductPlans(@NonNull String productId, @NonNull Map<String, String> plans);

  void saveBillingFlowProductPlan(@Nullable Pair<String, String> productPlan);

  @Nullable
  Pair<String, String> readBillingFlowProductPlan();

  /**
   * Keyed by product sku; getProductsToResourcesMap reads one entry and gives an empty list for an
   * unknown sku.
   */
  @NonNull
  Map<String, List<String>> readProductsToResourcesMap();

  void setProductsToResourcesMap(@NonNull Map<String, List<String>> map);

  /**
   * Keyed by functionality id; the getFunctionalityProductsIdMap extension reads one entry the
   * same way, with an empty list for an unknown id.
   */
  @NonNull
  Map<String, List<String>> readFunctionalityProductsIdMap();

  void setFunctionalityProductsIdMap(@NonNull Map<String, List<String>> map);

  @Nullable
  ComposerRequestParams getLastKnownComposerRequestParams();

  void saveLastKnownComposerRequestParams(@Nullable ComposerRequestParams composerRequest);

  @Nullable
  ComposerResult.ShowTemplate getLastKnownShowTemplateEvent();

  void saveLastKnownShowTemplateEvent(@Nullable ComposerResult.ShowTemplate showTemplate);

  @Nullable
  String getLastKnownTargetPromotionCampaignCode();

  void saveLastKnownTargetPromotionCampaignCode(@Nullable String targetPromotionCampaignCode);

  @Nullable
  String readConvertedUserUid();

  /**
   * Takes a non-null uid, so clearing goes through deleteConvertedUserUid; the fake user uid and
   * email below follow the same save and delete pattern.
   */
  void saveConvertedUserUid(@NonNull String uid);

  void deleteConvertedUserUid();

  @Nullable
  String readConvertedUserEmail();

  void saveConvertedUserEmail(@NonNull String email);

  void deleteConvertedUserEmail();

  @Nullable
  String readFakeUserUid();

  void saveFakeUserUid(@NonNull String uid);

  void deleteFakeUserUid();

  @Nullable
  String readFakeUserEmail();

  void saveFakeUserEmail(@NonNull String email);

  void deleteFakeUserEmail();

  @NonNull
  List<SubscriptionStatus> getSubscriptionStatusList();

  void setSubscriptionStatusList(@NonNull List<SubscriptionStatus> subscriptionStatus);

  void setTerms(@NonNull List<Term> terms);

  @Nullable
  List<Term> getTerms();

  /**
   * A flag with no payload: it is set here, tested by hasConversionError and cleared by
   * deleteConversionError.
   */
  void saveConversionError();

  boolean hasConversionError();

  void deleteConversionError();

  void saveCreatedUserId(@NonNull String userId);

  boolean haveSavedCreatedUserId(@NonNull String userId);

  boolean shouldOpenContentWhenOffline(@Nullable String functionalityId);

  /**
   * The sku may be null, while saveSubscriptionResult takes only the user id and the result.
   */
  @Nullable
  SubscriptionResult readConversionSubscriptionResult(@NonNull String userId, @Nullable String sku);

  @Nullable
  SubscriptionResult getLastKnownPlaySubscriptionResult();

  void saveSubscriptionResult(@NonNull String userId, @NonNull SubscriptionResult subscriptionResult);

  void saveLastKnownPlaySubscriptionResult(@Nullable SubscriptionResult subscriptionResult);

  @Nullable
  DeviceLimitData readDeviceLimit();

  void setDeviceLimitStatus(@Nullable DeviceLimitData status);

  /**
   * Boxed Boolean, so null is a third state; the setter takes a primitive boolean, so once set the
   * value cannot be put back to null through this interface.
   */
  @Nullable
  Boolean getHasPreviouslySubscribedInApp();

  void setHasPreviouslySubscribedInApp(boolean hasSubscription);
}
