/*
 * Dagger factory for DeepLinkNavigator: create wraps a PaywallManager provider, and each get call
 * takes a PaywallManager from it and passes it to newInstance. That method calls the injected
 * constructor, so every get returns a new navigator.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeepLinkNavigator_Factory implements Factory<DeepLinkNavigator> {
  private final Provider<PaywallManager> paywallManagerProvider;

  private DeepLinkNavigator_Factory(Provider<PaywallManager> paywallManagerProvider) {
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public DeepLinkNavigator get() {
    return newInstance(paywallManagerProvider.get());
  }

  public static DeepLinkNavigator_Factory create(
      Provider<PaywallManager> paywallManagerProvider) {
    return new DeepLinkNavigator_Factory(paywallManagerProvider);
  }

  public static DeepLinkNavigator newInstance(PaywallManager paywallManager) {
    return new DeepLinkNavigator(paywallManager);
  }
}
