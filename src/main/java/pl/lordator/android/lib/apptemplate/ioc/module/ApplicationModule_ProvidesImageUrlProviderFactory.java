/*
 * Maps an OcdnUrlProvider onto the ImageUrlProvider type through the static
 * ApplicationModule.providesImageUrlProvider. Because that module method is static, this factory
 * keeps no module instance.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.internal.ocdn.OcdnUrlProvider;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesImageUrlProviderFactory implements Factory<ImageUrlProvider> {
  /**
   * Provider of the OcdnUrlProvider passed to the module. It is the only state this factory holds.
   */
  private final Provider<OcdnUrlProvider> imaUrlProvider;

  private ApplicationModule_ProvidesImageUrlProviderFactory(
      Provider<OcdnUrlProvider> imaUrlProvider) {
    this.imaUrlProvider = imaUrlProvider;
  }

  @Override
  public ImageUrlProvider get() {
    return providesImageUrlProvider(imaUrlProvider.get());
  }

  public static ApplicationModule_ProvidesImageUrlProviderFactory create(
      Provider<OcdnUrlProvider> imaUrlProvider) {
    return new ApplicationModule_ProvidesImageUrlProviderFactory(imaUrlProvider);
  }

  public static ImageUrlProvider providesImageUrlProvider(OcdnUrlProvider ocdnUrlProvider) {
    // Static call on the module class, checked for null.
    return Preconditions
        .checkNotNullFromProvides(ApplicationModule.providesImageUrlProvider(ocdnUrlProvider));
  }
}
