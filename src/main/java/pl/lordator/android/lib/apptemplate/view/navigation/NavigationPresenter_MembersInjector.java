/*
 * Assigns the three field-injected dependencies of NavigationPresenter, the privacy wrapper,
 * paywall manager and deep link navigator, by writing straight to its fields. injectMembers
 * resolves each held InstanceFactory and passes the value to the matching static setter. The
 * factory class calls those same setters directly with values from its own providers.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

import dagger.internal.InstanceFactory;

public final class NavigationPresenter_MembersInjector implements MembersInjector<NavigationPresenter> {
  private final InstanceFactory<PrivacyWrapper> privacyWrapperProvider;

  private final InstanceFactory<PaywallManager> paywallManagerProvider;

  private final InstanceFactory<DeepLinkNavigator> deepLinkNavigatorProvider;

  private NavigationPresenter_MembersInjector(InstanceFactory<PrivacyWrapper> privacyWrapperProvider,
      InstanceFactory<PaywallManager> paywallManagerProvider,
      InstanceFactory<DeepLinkNavigator> deepLinkNavigatorProvider) {
    this.privacyWrapperProvider = privacyWrapperProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
  }

  public static MembersInjector<NavigationPresenter> create(
      InstanceFactory<PrivacyWrapper> privacyWrapperProvider,
      InstanceFactory<PaywallManager> paywallManagerProvider,
      InstanceFactory<DeepLinkNavigator> deepLinkNavigatorProvider) {
    return new NavigationPresenter_MembersInjector(privacyWrapperProvider, paywallManagerProvider, deepLinkNavigatorProvider);
  }

  @Override
  public void injectMembers(NavigationPresenter instance) {
    // The three assignments do not depend on one another. Each overwrites one field, so calling
    // injectMembers again replaces the earlier values.
    injectPrivacyWrapper(instance, privacyWrapperProvider.get());
    injectPaywallManager(instance, paywallManagerProvider.get());
    injectDeepLinkNavigator(instance, deepLinkNavigatorProvider.get());
  }

  /**
   * This is a plain field write, so the presenter's field must be reachable from this package. A
   * null argument is stored as it is.
   */
  public static void injectPrivacyWrapper(NavigationPresenter instance,
      PrivacyWrapper privacyWrapper) {
    instance.privacyWrapper = privacyWrapper;
  }

  public static void injectPaywallManager(NavigationPresenter instance,
      PaywallManager paywallManager) {
    instance.paywallManager = paywallManager;
  }

  public static void injectDeepLinkNavigator(NavigationPresenter instance,
      DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }
}
