/*
 * Builds a FlingGestureDetector from a Context by calling
 * ApplicationModule.providesFlingGestureDetector. get() resolves the Context each time and
 * delegates to the static helper, so every call runs the module method again with whatever the
 * Context provider returns.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import pl.lordator.android.lib.apptemplate.view.activity.detail.FlingGestureDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesFlingGestureDetectorFactory implements Factory<FlingGestureDetector> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidesFlingGestureDetectorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FlingGestureDetector get() {
    return providesFlingGestureDetector(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesFlingGestureDetectorFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesFlingGestureDetectorFactory(module, contextProvider);
  }

  public static FlingGestureDetector providesFlingGestureDetector(ApplicationModule instance,
      Context context) {
    // The module's result is checked here, and a null causes NullPointerException instead of
    // reaching the caller.
    return Preconditions
        .checkNotNullFromProvides(instance.providesFlingGestureDetector(context));
  }
}
