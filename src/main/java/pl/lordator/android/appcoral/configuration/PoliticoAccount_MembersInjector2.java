/*
 * Static setters that give a PoliticoAccount its AccountDataSource and AccountRepository. Each
 * writes straight to a field, so those fields must stay reachable from this package, and each call
 * replaces any earlier value.
 */
package pl.lordator.android.appcoral.configuration;

import dagger.MembersInjector;

import pl.lordator.android.appcoral.account.AccountDataSource;
import pl.lordator.android.appcoral.account.AccountRepository;

public abstract class PoliticoAccount_MembersInjector2 implements MembersInjector<PoliticoAccount> {
  public static void injectAccountDataSource(PoliticoAccount instance,
      AccountDataSource accountDataSource) {
    instance.accountDataSource = accountDataSource;
  }

  public static void injectAccountRepository(PoliticoAccount instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
