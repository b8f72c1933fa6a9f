/*
 * Dagger's factory for WebViewConfigurationController, which has a no-argument constructor and
 * receives its dependencies through fields.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.paywall.Paywall;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new WebViewConfigurationController on each get() and fills its paywall and account
 * fields from the providers.
 */
public final class WebViewConfigurationController_Factory implements Factory<WebViewConfigurationController> {
  private final Provider<Paywall> paywallProvider;
  private final Provider<Account> accountProvider;

  private WebViewConfigurationController_Factory(Provider<Paywall> paywallProvider, Provider<Account> accountProvider) {
    this.paywallProvider = paywallProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public WebViewConfigurationController get() {
    // The controller is created first and its fields are set afterwards. Its constructor therefore
    // cannot use paywall or account, because both are still unassigned while it runs.
    WebViewConfigurationController instance = newInstance();
    // Each get asks the providers anew. Two controllers share a paywall or an account only if the
    // provider returns the same object.
    instance.paywall = paywallProvider.get();
    instance.account = accountProvider.get();
    return instance;
  }

  public static WebViewConfigurationController_Factory create(Provider<Paywall> paywallProvider,
      Provider<Account> accountProvider) {
    return new WebViewConfigurationController_Factory(paywallProvider, accountProvider);
  }

  /**
   * Returns a controller whose paywall and account are not set yet. get fills them right after.
   */
  public static WebViewConfigurationController newInstance() {
    return new WebViewConfigurationController();
  }
}
