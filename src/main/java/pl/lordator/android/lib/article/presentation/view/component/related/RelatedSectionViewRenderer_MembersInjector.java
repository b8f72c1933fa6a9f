/*
 * Writes the advertisement dependency into a RelatedSectionViewRenderer. It works both as a
 * MembersInjector for existing objects and through a static helper that the factory calls right
 * after construction.
 */
package pl.lordator.android.lib.article.presentation.view.component.related;

import dagger.MembersInjector;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RelatedSectionViewRenderer_MembersInjector implements MembersInjector<RelatedSectionViewRenderer> {
  private final Provider<ArticleConfiguration.Advertisement> advertisementProvider;

  private RelatedSectionViewRenderer_MembersInjector(
      Provider<ArticleConfiguration.Advertisement> advertisementProvider) {
    this.advertisementProvider = advertisementProvider;
  }

  public static MembersInjector<RelatedSectionViewRenderer> create(
      Provider<ArticleConfiguration.Advertisement> advertisementProvider) {
    return new RelatedSectionViewRenderer_MembersInjector(advertisementProvider);
  }

  @Override
  public void injectMembers(RelatedSectionViewRenderer instance) {
    // Reads a value from the provider on every call.
    injectAdvertisement(instance, advertisementProvider.get());
  }

  public static void injectAdvertisement(RelatedSectionViewRenderer instance,
      ArticleConfiguration.Advertisement advertisement) {
    // A direct assignment works because the field is package-visible and this class sits in the
    // same package.
    instance.advertisement = advertisement;
  }
}
