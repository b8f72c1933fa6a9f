/*
 * Obtains a LayoutInflater for the resolved Context by calling
 * ApplicationModule.providesLayoutInflater. get() resolves the Context and delegates to the static
 * helper, which rejects a null inflater.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidesLayoutInflaterFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LayoutInflater get() {
    return providesLayoutInflater(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesLayoutInflaterFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesLayoutInflaterFactory(module, contextProvider);
  }

  public static LayoutInflater providesLayoutInflater(ApplicationModule instance, Context context) {
    // NullPointerException is raised if the module returns null, so callers of get() always
    // receive an inflater or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesLayoutInflater(context));
  }
}
