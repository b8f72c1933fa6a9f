/*
 * Supplies MarkNewsOfTheDayListened instances to a Dagger graph. get() asks the news-of-the-day
 * repository, thread-executor and post-execution-thread providers for one value each and passes
 * them to the constructor in that order. create builds the factory from the graph's providers.
 * newInstance constructs the use case straight from resolved values, so a caller can build one
 * without providers.
 */
package pl.lordator.android.lib.domain.onet.interactor;

import javax.inject.Provider;

import pl.lordator.android.lib.domain.onet.repository.NewsOfTheDayRepository;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

/**
 * Keeps only the three providers, set once in the constructor; no dependency is resolved until
 * get() runs.
 */
public final class MarkNewsOfTheDayListened_Factory implements dagger.internal.Factory<MarkNewsOfTheDayListened> {
  private final Provider<NewsOfTheDayRepository> newsOfTheDayRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MarkNewsOfTheDayListened_Factory(
      Provider<NewsOfTheDayRepository> newsOfTheDayRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.newsOfTheDayRepositoryProvider = newsOfTheDayRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MarkNewsOfTheDayListened get() {
    // Returns a new use case on each call, so two requests for MarkNewsOfTheDayListened get
    // separate objects unless something outside this factory caches the result.
    return new MarkNewsOfTheDayListened(
        newsOfTheDayRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static MarkNewsOfTheDayListened_Factory create(
      Provider<NewsOfTheDayRepository> newsOfTheDayRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MarkNewsOfTheDayListened_Factory(
        newsOfTheDayRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Proxies {@link MarkNewsOfTheDayListened#MarkNewsOfTheDayListened(NewsOfTheDayRepository,
   * ThreadExecutor, PostExecutionThread)}.
   */
  public static MarkNewsOfTheDayListened newInstance(
      NewsOfTheDayRepository newsOfTheDayRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new MarkNewsOfTheDayListened(
        newsOfTheDayRepository, threadExecutor, postExecutionThread);
  }
}
