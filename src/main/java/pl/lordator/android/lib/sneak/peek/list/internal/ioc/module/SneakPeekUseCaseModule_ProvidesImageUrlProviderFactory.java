/*
 * Dagger factory that supplies the ImageUrlProvider from a SneakPeekUseCaseModule. get() forwards
 * to the static providesImageUrlProvider, which calls the module method and passes the result
 * through Preconditions.checkNotNullFromProvides, so a null from the configuration fails at
 * injection time instead of reaching callers.
 */
package pl.lordator.android.lib.sneak.peek.list.internal.ioc.module;

import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SneakPeekUseCaseModule_ProvidesImageUrlProviderFactory implements Factory<ImageUrlProvider> {
  private final SneakPeekUseCaseModule module;

  @Override
  public ImageUrlProvider get() {
    return providesImageUrlProvider(module);
  }

  private SneakPeekUseCaseModule_ProvidesImageUrlProviderFactory(SneakPeekUseCaseModule module) {
    this.module = module;
  }

  public static SneakPeekUseCaseModule_ProvidesImageUrlProviderFactory create(
      SneakPeekUseCaseModule module) {
    return new SneakPeekUseCaseModule_ProvidesImageUrlProviderFactory(module);
  }

  public static ImageUrlProvider providesImageUrlProvider(SneakPeekUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesImageUrlProvider());
  }
}
