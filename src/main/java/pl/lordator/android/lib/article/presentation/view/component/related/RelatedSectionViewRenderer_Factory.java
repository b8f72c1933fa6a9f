/*
 * Supplies new RelatedSectionViewRenderer instances to Dagger. It holds one Provider per
 * dependency, passes four of them to the constructor and then sets the advertisement field through
 * the members injector, so each get returns a fully injected object. Instances of the factory come
 * only from create, since the constructor is private.
 */
package pl.lordator.android.lib.article.presentation.view.component.related;

import android.content.Context;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.presenter.RelatedPresenter;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RelatedSectionViewRenderer_Factory implements Factory<RelatedSectionViewRenderer> {
  private final Provider<Context> contextProvider;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private final Provider<RelatedPresenter> relatedPresenterProvider;

  private final Provider<RelatedCallback> relatedCallbackProvider;

  private final Provider<ArticleConfiguration.Advertisement> advertisementProvider;

  private RelatedSectionViewRenderer_Factory(Provider<Context> contextProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<RelatedPresenter> relatedPresenterProvider,
      Provider<RelatedCallback> relatedCallbackProvider,
      Provider<ArticleConfiguration.Advertisement> advertisementProvider) {
    this.contextProvider = contextProvider;
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.relatedPresenterProvider = relatedPresenterProvider;
    this.relatedCallbackProvider = relatedCallbackProvider;
    this.advertisementProvider = advertisementProvider;
  }

  @Override
  public RelatedSectionViewRenderer get() {
    // Every call reads the providers again and constructs a new renderer. Nothing is cached here,
    // so any scoping must come from the providers.
    RelatedSectionViewRenderer instance = newInstance(contextProvider.get(), articleConfigurationProvider.get(), relatedPresenterProvider.get(), relatedCallbackProvider.get());
    // The field is set after the constructor returns, so the constructor can't use advertisement.
    RelatedSectionViewRenderer_MembersInjector.injectAdvertisement(instance, advertisementProvider.get());
    return instance;
  }

  // Only stores the providers. No dependency is requested until get is called.
  public static RelatedSectionViewRenderer_Factory create(Provider<Context> contextProvider,
      Provider<ArticleConfiguration> articleConfigurationProvider,
      Provider<RelatedPresenter> relatedPresenterProvider,
      Provider<RelatedCallback> relatedCallbackProvider,
      Provider<ArticleConfiguration.Advertisement> advertisementProvider) {
    return new RelatedSectionViewRenderer_Factory(contextProvider, articleConfigurationProvider, relatedPresenterProvider, relatedCallbackProvider, advertisementProvider);
  }

  // Runs the constructor without field injection, so the advertisement field stays null until a
  // caller sets it.
  public static RelatedSectionViewRenderer newInstance(Context context,
      ArticleConfiguration articleConfiguration, @Nullable RelatedPresenter relatedPresenter,
      RelatedCallback relatedCallback) {
    return new RelatedSectionViewRenderer(context, articleConfiguration, relatedPresenter, relatedCallback);
  }
}
