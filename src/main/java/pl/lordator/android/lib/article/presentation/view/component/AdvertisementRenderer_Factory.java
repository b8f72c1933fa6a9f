/*
 * Dagger factory for AdvertisementRenderer, which uses field injection. get builds the renderer
 * with its no-argument constructor, then writes the advertisement settings and the configurable ad
 * provider into it through the members injector's static setters. Every get returns a new renderer
 * with values freshly read from both providers.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;

public final class AdvertisementRenderer_Factory implements dagger.internal.Factory {
  private final dagger.internal.Provider advertisementProvider;

  private final dagger.internal.Provider configurableAdProvider;

  private AdvertisementRenderer_Factory(
      dagger.internal.Provider advertisementProvider,
      dagger.internal.Provider configurableAdProvider) {
    this.advertisementProvider = advertisementProvider;
    this.configurableAdProvider = configurableAdProvider;
  }

  @Override
  public AdvertisementRenderer get() {
    AdvertisementRenderer instance = newInstance();
    // Values from the untyped providers are cast, so a provider of the wrong type makes get throw
    // ClassCastException.
    AdvertisementRenderer_MembersInjector.injectAdvertisement(
        instance, (ArticleConfiguration.Advertisement) advertisementProvider.get());
    AdvertisementRenderer_MembersInjector.injectConfigurableAdProvider(
        instance, (ConfigurableAdProvider) configurableAdProvider.get());
    return instance;
  }

  public static AdvertisementRenderer_Factory create(
      dagger.internal.Provider advertisementProvider,
      dagger.internal.Provider configurableAdProvider) {
    return new AdvertisementRenderer_Factory(advertisementProvider, configurableAdProvider);
  }

  /**
   * This method injects nothing; get fills both fields afterwards.
   */
  public static AdvertisementRenderer newInstance() {
    return new AdvertisementRenderer();
  }
}
