/*
 * Supplies FacebookComments instances through Dagger's Factory interface: create wraps a
 * FacebookConfiguration provider, and each get call pulls a configuration from it and passes it to
 * newInstance, which calls the constructor.
 */
package pl.lordator.android.comments.facebook;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FacebookComments_Factory implements Factory<FacebookComments> {
  private final Provider<FacebookConfiguration> configurationProvider;

  private FacebookComments_Factory(Provider<FacebookConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public FacebookComments get() {
    // The configuration is fetched again on every call, and each call builds a new
    // FacebookComments.
    return newInstance(configurationProvider.get());
  }

  public static FacebookComments_Factory create(
      Provider<FacebookConfiguration> configurationProvider) {
    return new FacebookComments_Factory(configurationProvider);
  }

  public static FacebookComments newInstance(FacebookConfiguration configuration) {
    return new FacebookComments(configuration);
  }
}
