/*
 * Supplies a PostExecutionThread by handing a UiExecutor to the static
 * ApplicationModule.providesPostExecutionThread. That method is static, so only the UiExecutor
 * provider is stored and no module instance is needed.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.UiExecutor;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesPostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final Provider<UiExecutor> uiExecutorProvider;

  private ApplicationModule_ProvidesPostExecutionThreadFactory(
      Provider<UiExecutor> uiExecutorProvider) {
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public PostExecutionThread get() {
    // Each call asks the provider again and calls the module again. Nothing is cached here, so
    // whether the same thread object comes back depends on the provider's own scoping.
    return providesPostExecutionThread(uiExecutorProvider.get());
  }

  public static ApplicationModule_ProvidesPostExecutionThreadFactory create(Provider<UiExecutor> uiExecutorProvider) {
    return new ApplicationModule_ProvidesPostExecutionThreadFactory(uiExecutorProvider);
  }

  /** Proxies {@link ApplicationModule#providesPostExecutionThread(UiExecutor)}. */
  public static PostExecutionThread providesPostExecutionThread(UiExecutor uiExecutor) {
    // If the module method returns null, this throws instead of passing null to the caller.
    return checkNotNullFromProvides(ApplicationModule.providesPostExecutionThread(uiExecutor));
  }
}
