/*
 * Exposes the AppTemplateApplication as a plain android.app.Application by passing it through
 * ApplicationModule.providesApplication. get() resolves the application from its provider, and the
 * static helper calls the module and rejects null. Code that depends on Application therefore
 * receives whatever the module returns for that instance.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.app.Application;

import pl.lordator.android.lib.apptemplate.AppTemplateApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;
  private final Provider<AppTemplateApplication> applicationProvider;

  private ApplicationModule_ProvidesApplicationFactory(ApplicationModule module,
      Provider<AppTemplateApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return providesApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module,
      Provider<AppTemplateApplication> applicationProvider) {
    return new ApplicationModule_ProvidesApplicationFactory(module, applicationProvider);
  }

  public static Application providesApplication(ApplicationModule instance,
      AppTemplateApplication application) {
    // A null return from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication(application));
  }
}
