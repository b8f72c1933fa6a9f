/*
 * Supplies a ThreadExecutor to the dependency graph: get() pulls a DailyNeedsThreadExecutor from
 * its provider and passes it to the WidgetModule's providesThreadExecutor, so the module decides
 * which object is exposed under the ThreadExecutor type.
 */
package pl.lordator.lib.dailyneeds.core.internal.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.lib.dailyneeds.core.internal.util.DailyNeedsThreadExecutor;

public final class WidgetModule_ProvidesThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final WidgetModule module;

  private final Provider<DailyNeedsThreadExecutor> threadExecutorProvider;

  public WidgetModule_ProvidesThreadExecutorFactory(WidgetModule module,
      Provider<DailyNeedsThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The provider is asked again on every get() call; whether that gives a fresh or shared
    // executor depends on the provider's own binding.
    return providesThreadExecutor(module, threadExecutorProvider.get());
  }

  public static WidgetModule_ProvidesThreadExecutorFactory create(WidgetModule module,
      Provider<DailyNeedsThreadExecutor> threadExecutorProvider) {
    return new WidgetModule_ProvidesThreadExecutorFactory(module, threadExecutorProvider);
  }

  public static ThreadExecutor providesThreadExecutor(WidgetModule instance,
      DailyNeedsThreadExecutor threadExecutor) {
    // A null result from the module method is rejected here rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.providesThreadExecutor(threadExecutor));
  }
}
