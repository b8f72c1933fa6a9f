/*
 * Creates PrivacyWrapper with its no-argument constructor, then fills the gdprConfiguration field
 * through the members injector, because that dependency is field-injected.
 */
package pl.lordator.android.lib.apptemplate.privacy;

import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrivacyWrapper_Factory implements Factory<PrivacyWrapper> {
  private final Provider<GdprConfiguration> gdprConfigurationProvider;

  private PrivacyWrapper_Factory(Provider<GdprConfiguration> gdprConfigurationProvider) {
    this.gdprConfigurationProvider = gdprConfigurationProvider;
  }

  @Override
  public PrivacyWrapper get() {
    PrivacyWrapper instance = newInstance();
    // Injection happens after construction, so gdprConfiguration is still null inside the
    // constructor.
    PrivacyWrapper_MembersInjector.injectGdprConfiguration(instance, gdprConfigurationProvider.get());
    return instance;
  }

  public static PrivacyWrapper_Factory create(Provider<GdprConfiguration> gdprConfigurationProvider) {
    return new PrivacyWrapper_Factory(gdprConfigurationProvider);
  }

  public static PrivacyWrapper newInstance() {
    return new PrivacyWrapper();
  }
}
