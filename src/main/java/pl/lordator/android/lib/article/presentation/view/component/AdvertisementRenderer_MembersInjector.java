package pl.lordator.android.lib.article.presentation.view.component;

import dagger.MembersInjector;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;

/**
 * Sets fields on an existing AdvertisementRenderer. The factory calls these static helpers
 * directly, so both paths set the same fields.
 */
public final class AdvertisementRenderer_MembersInjector
    implements MembersInjector<AdvertisementRenderer> {
  private final ub.e advertisementProvider;

  private final ub.e configurableAdProvider;

  private AdvertisementRenderer_MembersInjector(
      ub.e advertisementProvider,
      ub.e configurableAdProvider) {
    this.advertisementProvider = advertisementProvider;
    this.configurableAdProvider = configurableAdProvider;
  }

  public static MembersInjector<AdvertisementRenderer> create(
      ub.e advertisementProvider,
      ub.e configurableAdProvider) {
    return new AdvertisementRenderer_MembersInjector(
        advertisementProvider, configurableAdProvider);
  }

  @Override
  public void injectMembers(AdvertisementRenderer instance) {
    // Each call asks the providers afresh, and injecting the same instance twice replaces both
    // fields.
    injectAdvertisement(instance, (ArticleConfiguration.Advertisement) advertisementProvider.get());
    injectConfigurableAdProvider(instance, (ConfigurableAdProvider) configurableAdProvider.get());
  }

  public static void injectAdvertisement(
      AdvertisementRenderer instance, ArticleConfiguration.Advertisement advertisement) {
    // The field is written directly, so it must stay visible to this package.
    instance.advertisement = advertisement;
  }

  public static void injectConfigurableAdProvider(
      AdvertisementRenderer instance, ConfigurableAdProvider configurableAdProvider) {
    instance.configurableAdProvider = configurableAdProvider;
  }
}
