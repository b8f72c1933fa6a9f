/*
 * Builds PushNotification objects on request. create only stores the three providers. Each get
 * call reads the context, configuration and lifecycle from them at that moment and passes them to
 * newInstance, which calls the constructor, so every get yields a new PushNotification.
 */
package pl.lordator.android.lib.apptemplate.internal.push;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.ApplicationLifecycle;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration;

public final class PushNotification_Factory implements Factory<PushNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<ApplicationLifecycle> applicationLifecycleProvider;

  private PushNotification_Factory(Provider<Context> contextProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ApplicationLifecycle> applicationLifecycleProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.applicationLifecycleProvider = applicationLifecycleProvider;
  }

  @Override
  public PushNotification get() {
    // The providers are read in parameter order, and only here, never when the factory is built.
    return newInstance(contextProvider.get(), appConfigurationProvider.get(), applicationLifecycleProvider.get());
  }

  public static PushNotification_Factory create(Provider<Context> contextProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ApplicationLifecycle> applicationLifecycleProvider) {
    return new PushNotification_Factory(contextProvider, appConfigurationProvider, applicationLifecycleProvider);
  }

  /**
   * Builds an instance straight from ready values, with no factory or provider involved, and adds
   * no checks of its own.
   */
  public static PushNotification newInstance(Context context, AppConfiguration appConfiguration,
      ApplicationLifecycle applicationLifecycle) {
    return new PushNotification(context, appConfiguration, applicationLifecycle);
  }
}
