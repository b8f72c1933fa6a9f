/*
 * Fills the advertisement settings and configurable ad provider fields of an already constructed
 * AdvertisementRenderer. injectMembers reads one value from each stored provider per call and
 * assigns them in that order. The static setters let AdvertisementRenderer_Factory assign values
 * it has fetched itself.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import dagger.MembersInjector;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;

public final class AdvertisementRenderer_MembersInjector
    implements MembersInjector<AdvertisementRenderer> {
  private final dagger.internal.Provider advertisementProvider;

  private final dagger.internal.Provider configurableAdProvider;

  private AdvertisementRenderer_MembersInjector(
      dagger.internal.Provider advertisementProvider,
      dagger.internal.Provider configurableAdProvider) {
    this.advertisementProvider = advertisementProvider;
    this.configurableAdProvider = configurableAdProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain an injector.
   */
  public static MembersInjector<AdvertisementRenderer> create(
      dagger.internal.Provider advertisementProvider,
      dagger.internal.Provider configurableAdProvider) {
    return new AdvertisementRenderer_MembersInjector(
        advertisementProvider, configurableAdProvider);
  }

  @Override
  public void injectMembers(AdvertisementRenderer instance) {
    injectAdvertisement(instance, (ArticleConfiguration.Advertisement) advertisementProvider.get());
    injectConfigurableAdProvider(instance, (ConfigurableAdProvider) configurableAdProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; a null argument is
   * stored as is.
   */
  public static void injectAdvertisement(
      AdvertisementRenderer instance, ArticleConfiguration.Advertisement advertisement) {
    instance.advertisement = advertisement;
  }

  public static void injectConfigurableAdProvider(
      AdvertisementRenderer instance, ConfigurableAdProvider configurableAdProvider) {
    instance.configurableAdProvider = configurableAdProvider;
  }
}
