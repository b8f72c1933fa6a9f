/*
 * Supplies AccountSidInterceptor objects to the dependency graph. create() wraps a provider of
 * PaywallAccount, and each get() pulls an account from that provider and hands it to newInstance,
 * which constructs a new interceptor every time.
 */
package pl.lordator.android.lib.paywall.interceptor;

import pl.lordator.android.lib.paywall.PaywallAccount;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountSidInterceptor_Factory implements Factory<AccountSidInterceptor> {
  private final Provider<PaywallAccount> accountProvider;

  @Override
  public AccountSidInterceptor get() {
    // The account is read from the provider at each get() call, not when the factory is built, so
    // a provider that returns another account yields interceptors bound to that account.
    return newInstance(accountProvider.get());
  }

  private AccountSidInterceptor_Factory(Provider<PaywallAccount> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static AccountSidInterceptor_Factory create(Provider<PaywallAccount> accountProvider) {
    return new AccountSidInterceptor_Factory(accountProvider);
  }

  public static AccountSidInterceptor newInstance(PaywallAccount account) {
    return new AccountSidInterceptor(account);
  }
}
