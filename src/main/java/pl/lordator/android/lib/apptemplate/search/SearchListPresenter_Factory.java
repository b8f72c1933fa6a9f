/*
 * Builds SearchListPresenter objects for Dagger from five providers: the phrase story provider, a
 * thread executor, an image URL provider, an observable use case and a sneak-peek list decorator.
 * create wraps these providers in a factory. Each get() call asks every provider for a value, in
 * that fixed order, and passes the values to newInstance, which calls the presenter constructor.
 * Because newInstance is static, a presenter can also be built from ready values without any
 * providers.
 */
package pl.lordator.android.lib.apptemplate.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public final class SearchListPresenter_Factory implements Factory<SearchListPresenter> {
  /**
   * Supplies the phrase-based story provider, which is the first constructor argument.
   */
  private final Provider<StoriesByPhraseProvider> storiesByPhraseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<ImageUrlProvider> imageUrlProvider;

  private final Provider<ObservableUseCase> observableUseCaseProvider;

  private final Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider;

  private SearchListPresenter_Factory(
      Provider<StoriesByPhraseProvider> storiesByPhraseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ImageUrlProvider> imageUrlProvider,
      Provider<ObservableUseCase> observableUseCaseProvider,
      Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider) {
    this.storiesByPhraseProvider = storiesByPhraseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.imageUrlProvider = imageUrlProvider;
    this.observableUseCaseProvider = observableUseCaseProvider;
    this.sneakPeekListDecoratorProvider = sneakPeekListDecoratorProvider;
  }

  /**
   * Builds a new presenter on every call and keeps no cached instance itself.
   */
  @Override
  public SearchListPresenter get() {
    return newInstance(storiesByPhraseProvider.get(), threadExecutorProvider.get(), imageUrlProvider.get(), observableUseCaseProvider.get(), sneakPeekListDecoratorProvider.get());
  }

  public static SearchListPresenter_Factory create(
      Provider<StoriesByPhraseProvider> storiesByPhraseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ImageUrlProvider> imageUrlProvider,
      Provider<ObservableUseCase> observableUseCaseProvider,
      Provider<SneakPeekListDecorator> sneakPeekListDecoratorProvider) {
    return new SearchListPresenter_Factory(storiesByPhraseProvider, threadExecutorProvider, imageUrlProvider, observableUseCaseProvider, sneakPeekListDecoratorProvider);
  }

  /**
   * The parameter order must match the SearchListPresenter constructor. get() relies on this
   * method so that the order is written in one place.
   */
  public static SearchListPresenter newInstance(StoriesByPhraseProvider storiesByPhraseProvider,
      ThreadExecutor threadExecutor, ImageUrlProvider imageUrlProvider, ObservableUseCase observableUseCase,
      SneakPeekListDecorator sneakPeekListDecorator) {
    return new SearchListPresenter(storiesByPhraseProvider, threadExecutor, imageUrlProvider, observableUseCase, sneakPeekListDecorator);
  }
}
