/*
 * Builds ApplicationPrefetchController for dependency injection from two providers, one for the
 * FetchController and one for the AppConfiguration. create stores the providers. newInstance calls
 * the constructor directly with values that are already resolved. This factory does not enforce
 * singleton scope: each get builds a new controller.
 */
package pl.lordator.android.lib.apptemplate.internal.prefetch;

public final class ApplicationPrefetchController_Factory implements dagger.internal.Factory<pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController> {
  private final dagger.internal.Provider<pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController> fetchControllerProvider;

  private final dagger.internal.Provider<pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  /**
   * Private, so create is the only way to get a factory.
   */
  private ApplicationPrefetchController_Factory(
      dagger.internal.Provider<pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController> fetchControllerProvider,
      dagger.internal.Provider<pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider) {
    this.fetchControllerProvider = fetchControllerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @java.lang.Override
  public pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController get(
      ) {
    // Resolves the fetch controller and then the app configuration on every call, not once when
    // the factory is created.
    return newInstance(fetchControllerProvider.get(), appConfigurationProvider.get());
  }

  public static ApplicationPrefetchController_Factory create(
      dagger.internal.Provider<pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController> fetchControllerProvider,
      dagger.internal.Provider<pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider) {
    return new ApplicationPrefetchController_Factory(fetchControllerProvider, appConfigurationProvider);
  }

  public static pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController newInstance(
      pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController fetchController,
      pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    return new pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController(fetchController, appConfiguration);
  }
}
