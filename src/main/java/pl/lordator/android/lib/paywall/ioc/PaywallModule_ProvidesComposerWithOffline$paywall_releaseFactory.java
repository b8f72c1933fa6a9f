/*
 * Builds ComposerWithOffline through PaywallModule.providesComposerWithOffline$paywall_release,
 * which needs a ComposerManager, PaywallPreferences, StateInfo, an Android Context and a
 * PaywallAccount. create() stores the module with one provider per dependency. get() resolves the
 * five providers left to right in that order and hands the values to the static helper. The helper
 * can also be called directly with ready values, and in both paths a null from the module becomes
 * an exception instead of being returned.
 */
package pl.lordator.android.lib.paywall.ioc;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.composer.ComposerManager;
import pl.lordator.android.lib.paywall.composer.repository.ComposerWithOffline;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.price.StateInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory implements Factory<ComposerWithOffline> {
  private final PaywallModule module;

  private final Provider<ComposerManager> composerManagerProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private final Provider<StateInfo> stateInfoProvider;

  /**
   * Android Context handed through unchanged; which kind of Context arrives depends on the binding
   * that backs this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PaywallAccount> accountProvider;

  @Override
  public ComposerWithOffline get() {
    // Providers are resolved in argument order; if one throws, the ones after it are not queried
    // and the module is never called.
    return providesComposerWithOffline$paywall_release(module, composerManagerProvider.get(), paywallPreferencesProvider.get(), stateInfoProvider.get(), contextProvider.get(), accountProvider.get());
  }

  private PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory(PaywallModule module,
      Provider<ComposerManager> composerManagerProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<StateInfo> stateInfoProvider, Provider<Context> contextProvider,
      Provider<PaywallAccount> accountProvider) {
    this.module = module;
    this.composerManagerProvider = composerManagerProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.stateInfoProvider = stateInfoProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  public static PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory create(
      PaywallModule module, Provider<ComposerManager> composerManagerProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<StateInfo> stateInfoProvider, Provider<Context> contextProvider,
      Provider<PaywallAccount> accountProvider) {
    return new PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory(module, composerManagerProvider, paywallPreferencesProvider, stateInfoProvider, contextProvider, accountProvider);
  }

  public static ComposerWithOffline providesComposerWithOffline$paywall_release(
      PaywallModule instance, ComposerManager composerManager,
      PaywallPreferences paywallPreferences, StateInfo stateInfo, Context context,
      PaywallAccount account) {
    // Values must reach the module in the same order as its parameter list, with Context fourth
    // and the account fifth; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesComposerWithOffline$paywall_release(composerManager, paywallPreferences, stateInfo, context, account));
  }
}
