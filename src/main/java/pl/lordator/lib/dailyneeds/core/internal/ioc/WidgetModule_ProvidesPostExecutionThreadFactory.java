/*
 * Supplies a PostExecutionThread to the dependency graph by asking the WidgetModule's
 * providesPostExecutionThread on every get() call; the static create and provides methods let a
 * component build the factory or get the value without an instance.
 */
package pl.lordator.lib.dailyneeds.core.internal.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

public final class WidgetModule_ProvidesPostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final WidgetModule module;

  public WidgetModule_ProvidesPostExecutionThreadFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public PostExecutionThread get() {
    return providesPostExecutionThread(module);
  }

  public static WidgetModule_ProvidesPostExecutionThreadFactory create(WidgetModule module) {
    return new WidgetModule_ProvidesPostExecutionThreadFactory(module);
  }

  public static PostExecutionThread providesPostExecutionThread(WidgetModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesPostExecutionThread());
  }
}
