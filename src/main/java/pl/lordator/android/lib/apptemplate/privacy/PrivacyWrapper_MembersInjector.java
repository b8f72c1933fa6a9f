/*
 * Sets PrivacyWrapper's package-visible gdprConfiguration field from a Provider. injectMembers
 * reads the provider on each call, and PrivacyWrapper_Factory calls the static
 * injectGdprConfiguration directly.
 */
package pl.lordator.android.lib.apptemplate.privacy;

import androidx.annotation.Nullable;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;

import dagger.internal.Provider;

public final class PrivacyWrapper_MembersInjector implements MembersInjector<PrivacyWrapper> {
  private final Provider<GdprConfiguration> gdprConfigurationProvider;

  private PrivacyWrapper_MembersInjector(Provider<GdprConfiguration> gdprConfigurationProvider) {
    this.gdprConfigurationProvider = gdprConfigurationProvider;
  }

  public static MembersInjector<PrivacyWrapper> create(
      Provider<GdprConfiguration> gdprConfigurationProvider) {
    return new PrivacyWrapper_MembersInjector(gdprConfigurationProvider);
  }

  @Override
  public void injectMembers(PrivacyWrapper instance) {
    injectGdprConfiguration(instance, gdprConfigurationProvider.get());
  }

  public static void injectGdprConfiguration(PrivacyWrapper instance,
      @Nullable GdprConfiguration gdprConfiguration) {
    // The direct assignment relies on the field being non-private and in the same package. A null
    // value is stored as is and makes PrivacyWrapper skip the consent form.
    instance.gdprConfiguration = gdprConfiguration;
  }
}
