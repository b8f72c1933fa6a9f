/*
 * Dagger factory that supplies the ThreadExecutor a SneakPeekUseCaseModule read from its
 * configuration at construction. get() forwards to the static providesThreadExecutor, which checks
 * the value with Preconditions.checkNotNullFromProvides, so a null executor throws at injection
 * instead of being handed to dependents.
 */
package pl.lordator.android.lib.sneak.peek.list.internal.ioc.module;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SneakPeekUseCaseModule_ProvidesThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final SneakPeekUseCaseModule module;

  @Override
  public ThreadExecutor get() {
    return providesThreadExecutor(module);
  }

  private SneakPeekUseCaseModule_ProvidesThreadExecutorFactory(SneakPeekUseCaseModule module) {
    this.module = module;
  }

  public static SneakPeekUseCaseModule_ProvidesThreadExecutorFactory create(
      SneakPeekUseCaseModule module) {
    return new SneakPeekUseCaseModule_ProvidesThreadExecutorFactory(module);
  }

  public static ThreadExecutor providesThreadExecutor(SneakPeekUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesThreadExecutor());
  }
}
