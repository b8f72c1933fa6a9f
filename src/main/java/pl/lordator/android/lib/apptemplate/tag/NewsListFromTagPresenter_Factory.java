/*
 * Builds NewsListFromTagPresenter instances for Dagger. create wraps five providers, and each
 * get() asks every provider for a value in constructor order, casts it, and hands the results to
 * newInstance, which calls the presenter constructor. Every get() therefore makes a new presenter,
 * while whether its dependencies are shared depends on the providers passed in.
 */
package pl.lordator.android.lib.apptemplate.tag;

import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.apptemplate.search.StoriesByTopicProvider;
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsListFromTagPresenter_Factory implements Factory {
  private final Provider storiesByTopicProvider;

  private final Provider threadExecutorProvider;

  private final Provider imageUrlProvider;

  private final Provider observableUseCaseProvider;

  private final Provider sneakPeekListDecoratorProvider;

  /**
   * Private, so instances come only through create; the five providers are stored unchanged and
   * read again on each get().
   */
  private NewsListFromTagPresenter_Factory(Provider storiesByTopicProvider,
      Provider threadExecutorProvider, Provider imageUrlProvider,
      Provider observableUseCaseProvider, Provider sneakPeekListDecoratorProvider) {
    this.storiesByTopicProvider = storiesByTopicProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.imageUrlProvider = imageUrlProvider;
    this.observableUseCaseProvider = observableUseCaseProvider;
    this.sneakPeekListDecoratorProvider = sneakPeekListDecoratorProvider;
  }

  /**
   * Calls all five providers on every invocation, so two get() calls give two presenters and ask
   * each provider twice; a cast throws ClassCastException if a provider yields another type.
   */
  @Override
  public NewsListFromTagPresenter get() {
    return newInstance((StoriesByTopicProvider) storiesByTopicProvider.get(), (ThreadExecutor) threadExecutorProvider.get(), (ImageUrlProvider) imageUrlProvider.get(), (ObservableUseCase) observableUseCaseProvider.get(), (SneakPeekListDecorator) sneakPeekListDecoratorProvider.get());
  }

  public static NewsListFromTagPresenter_Factory create(Provider storiesByTopicProvider,
      Provider threadExecutorProvider, Provider imageUrlProvider,
      Provider observableUseCaseProvider, Provider sneakPeekListDecoratorProvider) {
    return new NewsListFromTagPresenter_Factory(storiesByTopicProvider, threadExecutorProvider, imageUrlProvider, observableUseCaseProvider, sneakPeekListDecoratorProvider);
  }

  /**
   * Constructs the presenter straight from ready values, with no providers involved, in the same
   * argument order that get() uses.
   */
  public static NewsListFromTagPresenter newInstance(StoriesByTopicProvider storiesByTopicProvider,
      ThreadExecutor threadExecutor, ImageUrlProvider imageUrlProvider,
      ObservableUseCase observableUseCase, SneakPeekListDecorator sneakPeekListDecorator) {
    return new NewsListFromTagPresenter(storiesByTopicProvider, threadExecutor, imageUrlProvider, observableUseCase, sneakPeekListDecorator);
  }
}
