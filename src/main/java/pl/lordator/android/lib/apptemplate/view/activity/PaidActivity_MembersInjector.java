/*
 * Static setters, one per injected field of the paid-content screen, each assigning its argument
 * to the matching field of the given activity with no check, so a null argument leaves that field
 * null. The class is abstract and holds no state; the fields it writes must stay visible within
 * this package, or these assignments stop compiling. Call order between setters does not matter,
 * since each writes a separate field.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;
import pl.lordator.android.lib.paywall.Paywall;

/**
 * Static setters that write straight into the activity's fields.
 */
public abstract class PaidActivity_MembersInjector implements MembersInjector<PaidActivity> {
  /**
   * A second call replaces the paywall stored by the first.
   */
  public static void injectPaywall(PaidActivity instance, Paywall paywall) {
    instance.paywall = paywall;
  }

  public static void injectGenericComposerManager(PaidActivity instance, GenericComposerManager genericComposerManager) {
    instance.genericComposerManager = genericComposerManager;
  }

  /**
   * Takes only the nested Piano part of the application configuration, not the whole
   * configuration.
   */
  public static void injectPianoConfiguration(PaidActivity instance, AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration) {
    instance.pianoConfiguration = pianoConfiguration;
  }

  public static void injectPaywallAnalytics(PaidActivity instance, PaywallAnalytics paywallAnalytics) {
    instance.paywallAnalytics = paywallAnalytics;
  }

  public static void injectAccount(PaidActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectOnetAnalytics(PaidActivity instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }

  public static void injectArticleBridge(PaidActivity instance, ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  public static void injectFetchController(PaidActivity instance, FetchController fetchController) {
    instance.fetchController = fetchController;
  }
}
