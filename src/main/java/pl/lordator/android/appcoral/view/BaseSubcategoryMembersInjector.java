/*
 * Static setters that a Dagger members injector uses to write dependencies straight into an
 * AppMainActivityDecorator's fields: a composer manager, the bottom tab controller, analytics and
 * the account repository.
 */
package pl.lordator.android.appcoral.view;

import dagger.MembersInjector;

import org.jetbrains.annotations.Nullable;

import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;

public abstract class BaseSubcategoryMembersInjector implements MembersInjector<AppMainActivityDecorator> {
  public static void injectGenericComposerManager(AppMainActivityDecorator instance,
      GenericComposerManager genericComposerManager) {
    instance.genericComposerManager = genericComposerManager;
  }

  /**
   * Named for a bottom navigation controller, but it fills the bottomNavigationPresenter field,
   * and a null argument is stored as is.
   */
  public static void injectBottomNavigationController(AppMainActivityDecorator instance,
      @Nullable BottomTabController bottomNavigationPresenter) {
    instance.bottomNavigationPresenter = bottomNavigationPresenter;
  }

  public static void injectAnalytics(AppMainActivityDecorator instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAccountRepository(AppMainActivityDecorator instance, AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
