/*
 * Dagger factory that supplies the PostExecutionThread held by a SneakPeekUseCaseModule. Each
 * get() call goes through the static providesPostExecutionThread, which throws on a null result
 * via Preconditions.checkNotNullFromProvides; since the module reads the value in its constructor,
 * every call returns that same stored object.
 */
package pl.lordator.android.lib.sneak.peek.list.internal.ioc.module;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SneakPeekUseCaseModule_ProvidesPostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final SneakPeekUseCaseModule module;

  @Override
  public PostExecutionThread get() {
    return providesPostExecutionThread(module);
  }

  private SneakPeekUseCaseModule_ProvidesPostExecutionThreadFactory(SneakPeekUseCaseModule module) {
    this.module = module;
  }

  public static SneakPeekUseCaseModule_ProvidesPostExecutionThreadFactory create(
      SneakPeekUseCaseModule module) {
    return new SneakPeekUseCaseModule_ProvidesPostExecutionThreadFactory(module);
  }

  public static PostExecutionThread providesPostExecutionThread(SneakPeekUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPostExecutionThread());
  }
}
