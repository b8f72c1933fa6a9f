package pl.lordator.android.lib.paywall.composer.repository;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.composer.ComposerManager;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;
import pl.lordator.android.lib.paywall.price.StateInfo;

import ub.b_2;
import ub.e;

/**
 * Builds a PianoComposerWithOffline from five stored sources. It keeps no instance itself, so
 * every get() returns a new object.
 */
public final class PianoComposerWithOffline_Factory implements b_2<PianoComposerWithOffline> {
  private final e<ComposerManager> composerManagerProvider;

  private final e<PaywallPreferences> preferencesProvider;

  private final e<StateInfo> stateInfoProvider;

  private final e<Context> contextProvider;

  private final e<PaywallAccount> accountProvider;

  /**
   * The constructor is private, so create() is the only way to get a factory. Sources are stored
   * as given, with no null check.
   */
  private PianoComposerWithOffline_Factory(e<ComposerManager> composerManagerProvider,
      e<PaywallPreferences> preferencesProvider, e<StateInfo> stateInfoProvider,
      e<Context> contextProvider, e<PaywallAccount> accountProvider) {
    this.composerManagerProvider = composerManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.stateInfoProvider = stateInfoProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public PianoComposerWithOffline get() {
    return newInstance(composerManagerProvider.get(), preferencesProvider.get(), stateInfoProvider.get(), contextProvider.get(), accountProvider.get());
  }

  public static PianoComposerWithOffline_Factory create(
      e<ComposerManager> composerManagerProvider,
      e<PaywallPreferences> preferencesProvider, e<StateInfo> stateInfoProvider,
      e<Context> contextProvider, e<PaywallAccount> accountProvider) {
    return new PianoComposerWithOffline_Factory(composerManagerProvider, preferencesProvider, stateInfoProvider, contextProvider, accountProvider);
  }

  public static PianoComposerWithOffline newInstance(ComposerManager composerManager,
      PaywallPreferences preferences, StateInfo stateInfo, Context context,
      PaywallAccount account) {
    return new PianoComposerWithOffline(composerManager, preferences, stateInfo, context, account);
  }
}
