/*
 * Supplies an AccountRepository from AccountModule in two ways: through an instance made by create
 * and read with get, or through the static provideAccountRepository. Both paths end in the same
 * null check.
 */
package app.di;

import dagger.internal.Factory;
import pl.lordator.android.appcoral.account.AccountRepository;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class AccountRepositoryFactory implements Factory {
  public final AccountModule module;

  public AccountRepositoryFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AccountRepository get() {
    return provideAccountRepository(module);
  }

  public static AccountRepositoryFactory create(AccountModule module) {
    return new AccountRepositoryFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers never get a null
   * repository.
   */
  public static AccountRepository provideAccountRepository(AccountModule instance) {
    return checkNotNullFromProvides(instance.provideAccountRepository());
  }
}
