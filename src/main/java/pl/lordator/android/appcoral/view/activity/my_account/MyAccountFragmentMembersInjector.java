/*
 * Holds the static setters that Dagger member injection uses to fill five fields of a
 * MyAccountFragment: analytics, the account repository, the composer manager, a bulk-labels
 * repository and the view model. Each setter assigns exactly one field and has no other effect.
 */
package pl.lordator.android.appcoral.view.activity.my_account;

import dagger.MembersInjector;

import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;

public abstract class MyAccountFragmentMembersInjector implements MembersInjector<MyAccountFragment> {
  public static void injectAnalytics(MyAccountFragment instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAccountRepository(MyAccountFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Here the field is named composerManager, while the activity and handler injectors use
   * genericComposerManager.
   */
  public static void injectGenericComposerManager(MyAccountFragment instance,
      GenericComposerManager composerManager) {
    instance.composerManager = composerManager;
  }

  /**
   * This repository is the bulk-labels type and is kept apart from accountRepository.
   */
  public static void injectRepository(MyAccountFragment instance,
      JallaVoBulkLabelsRepository repository) {
    instance.repository = repository;
  }

  public static void injectViewModel(MyAccountFragment instance, MyAccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
