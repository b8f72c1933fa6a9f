/*
 * Writes the paywall analytics, article bridge and account into the package-private fields of
 * SuccessPageActivity, one static setter per field. Each is a plain assignment with no null check,
 * so a later call overwrites the earlier value.
 */
package pl.lordator.android.lib.apptemplate.internal.successpage;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;

/**
 * Static setters that write straight into the activity's fields.
 */
public abstract class SuccessPageActivity_MembersInjector implements MembersInjector<SuccessPageActivity> {
  public static void injectPaywallAnalytics(SuccessPageActivity instance, PaywallAnalytics paywallAnalytics) {
    instance.paywallAnalytics = paywallAnalytics;
  }

  public static void injectArticleBridge(SuccessPageActivity instance, ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  public static void injectAccount(SuccessPageActivity instance, Account account) {
    instance.account = account;
  }
}
