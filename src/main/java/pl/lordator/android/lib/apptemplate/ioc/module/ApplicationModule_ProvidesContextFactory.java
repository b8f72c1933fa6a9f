/*
 * Turns the AppTemplateApplication into an Android Context via ApplicationModule.providesContext.
 * get() resolves the application and delegates to the static providesContext, which also enforces
 * a non-null result. Other factories in this package, such as the layout inflater and fling
 * detector ones, take a Provider of Context, the type this factory supplies.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import pl.lordator.android.lib.apptemplate.AppTemplateApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  private final ApplicationModule module;
  private final Provider<AppTemplateApplication> applicationProvider;

  private ApplicationModule_ProvidesContextFactory(ApplicationModule module,
      Provider<AppTemplateApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesContextFactory create(ApplicationModule module,
      Provider<AppTemplateApplication> applicationProvider) {
    return new ApplicationModule_ProvidesContextFactory(module, applicationProvider);
  }

  public static Context providesContext(ApplicationModule instance,
      AppTemplateApplication application) {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesContext(application));
  }
}
