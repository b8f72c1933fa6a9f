/*
 * Supplies the NetworkInfo object by passing the AppTemplateApplication to
 * ApplicationModule.providesNetworkInfo. get() resolves the application and delegates to the
 * static providesNetworkInfo, which runs the module method and throws NullPointerException on a
 * null result.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.article.util.NetworkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesNetworkInfoFactory implements Factory<NetworkInfo> {
  private final ApplicationModule module;
  private final Provider<AppTemplateApplication> applicationProvider;

  private ApplicationModule_ProvidesNetworkInfoFactory(ApplicationModule module,
      Provider<AppTemplateApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkInfo get() {
    // The module is invoked on every get(), and this class keeps no NetworkInfo between calls.
    return providesNetworkInfo(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesNetworkInfoFactory create(ApplicationModule module,
      Provider<AppTemplateApplication> applicationProvider) {
    return new ApplicationModule_ProvidesNetworkInfoFactory(module, applicationProvider);
  }

  public static NetworkInfo providesNetworkInfo(ApplicationModule instance,
      AppTemplateApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkInfo(application));
  }
}
