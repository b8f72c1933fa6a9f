/*
 * Builds PianoComposerWithOffline objects from five dependency providers. create stores the
 * providers, and each get() call pulls one value from every provider and hands them to
 * newInstance, which runs the constructor. The factory keeps no built instance, so every get()
 * yields a new object, while the providers decide whether their own values are shared.
 */
package pl.lordator.android.lib.paywall.composer.repository;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.composer.ComposerManager;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.price.StateInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PianoComposerWithOffline_Factory implements Factory<PianoComposerWithOffline> {
  private final Provider<ComposerManager> composerManagerProvider;

  private final Provider<PaywallPreferences> preferencesProvider;

  private final Provider<StateInfo> stateInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaywallAccount> accountProvider;

  /**
   * Private, so instances come only from create. Each provider is stored as given with no null
   * check, so a null provider only shows up later, as a NullPointerException inside get().
   */
  private PianoComposerWithOffline_Factory(Provider<ComposerManager> composerManagerProvider,
      Provider<PaywallPreferences> preferencesProvider, Provider<StateInfo> stateInfoProvider,
      Provider<Context> contextProvider, Provider<PaywallAccount> accountProvider) {
    this.composerManagerProvider = composerManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.stateInfoProvider = stateInfoProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public PianoComposerWithOffline get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // from composerManager to account. If one throws, the later providers are not called and
    // nothing is built.
    return newInstance(composerManagerProvider.get(), preferencesProvider.get(), stateInfoProvider.get(), contextProvider.get(), accountProvider.get());
  }

  public static PianoComposerWithOffline_Factory create(
      Provider<ComposerManager> composerManagerProvider,
      Provider<PaywallPreferences> preferencesProvider, Provider<StateInfo> stateInfoProvider,
      Provider<Context> contextProvider, Provider<PaywallAccount> accountProvider) {
    return new PianoComposerWithOffline_Factory(composerManagerProvider, preferencesProvider, stateInfoProvider, contextProvider, accountProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold the dependencies. It
   * adds nothing beyond the constructor call.
   */
  public static PianoComposerWithOffline newInstance(ComposerManager composerManager,
      PaywallPreferences preferences, StateInfo stateInfo, Context context,
      PaywallAccount account) {
    return new PianoComposerWithOffline(composerManager, preferences, stateInfo, context, account);
  }
}
