/*
 * Supplies a DeepLinkNavigator by resolving a PaywallManager and passing it to
 * ApplicationModule.provideDeepLinkNavigator through the static helper, which rejects a null
 * result. get() repeats both steps on every call, so this class holds no navigator of its own.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDeepLinkNavigatorFactory implements Factory<DeepLinkNavigator> {
  private final ApplicationModule module;
  private final Provider<PaywallManager> paywallManagerProvider;

  private ApplicationModule_ProvideDeepLinkNavigatorFactory(ApplicationModule module,
      Provider<PaywallManager> paywallManagerProvider) {
    this.module = module;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public DeepLinkNavigator get() {
    return provideDeepLinkNavigator(module, paywallManagerProvider.get());
  }

  public static ApplicationModule_ProvideDeepLinkNavigatorFactory create(ApplicationModule module,
      Provider<PaywallManager> paywallManagerProvider) {
    return new ApplicationModule_ProvideDeepLinkNavigatorFactory(module, paywallManagerProvider);
  }

  public static DeepLinkNavigator provideDeepLinkNavigator(ApplicationModule instance,
      PaywallManager paywallManager) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkNavigator(paywallManager));
  }
}
