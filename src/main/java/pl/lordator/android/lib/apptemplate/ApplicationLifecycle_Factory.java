/*
 * Builds an ApplicationLifecycle in two steps: get() first passes four provider values to its
 * constructor, then sets the push service provider field through
 * ApplicationLifecycle_MembersInjector before returning. Each get() call produces a new object and
 * calls every provider once.
 */
package pl.lordator.android.lib.apptemplate;

import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;
import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider;
import pl.lordator.android.lib.paywall.Paywall;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationLifecycle_Factory implements Factory {
  private final Provider accountProvider;

  private final Provider paywallProvider;

  private final Provider bookmarksProvider;

  private final Provider lifecycleDelegateProvider;

  private final Provider pushServiceProvider;

  private ApplicationLifecycle_Factory(Provider accountProvider,
      Provider paywallProvider, Provider bookmarksProvider,
      Provider lifecycleDelegateProvider,
      Provider pushServiceProvider) {
    this.accountProvider = accountProvider;
    this.paywallProvider = paywallProvider;
    this.bookmarksProvider = bookmarksProvider;
    this.lifecycleDelegateProvider = lifecycleDelegateProvider;
    this.pushServiceProvider = pushServiceProvider;
  }

  @Override
  public ApplicationLifecycle get() {
    // The four casts check each provider's value, so a wrong type fails with ClassCastException
    // before the constructor runs.
    ApplicationLifecycle instance =
        newInstance((Account) accountProvider.get(), (Paywall) paywallProvider.get(),
            (Bookmarks) bookmarksProvider.get(), (LifecycleDelegate) lifecycleDelegateProvider.get());
    // The push service is set only after construction, so it is still unset while the
    // ApplicationLifecycle constructor runs.
    ApplicationLifecycle_MembersInjector.injectPushServiceProvider(instance,
        (PushServiceProvider) pushServiceProvider.get());
    return instance;
  }

  public static ApplicationLifecycle_Factory create(Provider accountProvider,
      Provider paywallProvider, Provider bookmarksProvider,
      Provider lifecycleDelegateProvider,
      Provider pushServiceProvider) {
    return new ApplicationLifecycle_Factory(accountProvider, paywallProvider, bookmarksProvider, lifecycleDelegateProvider, pushServiceProvider);
  }

  /**
   * Does constructor injection alone: the returned object has no push service provider set.
   */
  public static ApplicationLifecycle newInstance(Account account, Paywall paywall,
      Bookmarks bookmarks, LifecycleDelegate lifecycleDelegate) {
    return new ApplicationLifecycle(account, paywall, bookmarks, lifecycleDelegate);
  }
}
