/*
 * Adapts the internal Account into the PaywallAccount type of the paywall library, through
 * ApplicationModule.providesPaywallAccount. get() resolves the Account and delegates to the static
 * helper, which calls the module and rejects null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.paywall.PaywallAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesPaywallAccountFactory implements Factory<PaywallAccount> {
  private final ApplicationModule module;
  private final Provider<Account> accountProvider;

  private ApplicationModule_ProvidesPaywallAccountFactory(ApplicationModule module,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public PaywallAccount get() {
    return providesPaywallAccount(module, accountProvider.get());
  }

  public static ApplicationModule_ProvidesPaywallAccountFactory create(ApplicationModule module,
      Provider<Account> accountProvider) {
    return new ApplicationModule_ProvidesPaywallAccountFactory(module, accountProvider);
  }

  public static PaywallAccount providesPaywallAccount(ApplicationModule instance, Account account) {
    // A null from the module becomes NullPointerException. Whether the result wraps the Account or
    // is the Account itself is decided by the module.
    return Preconditions.checkNotNullFromProvides(instance.providesPaywallAccount(account));
  }
}
