/*
 * Dagger module that exposes one SneakPeekListConfiguration and three of its parts: the image URL
 * provider, thread executor and post-execution thread. The executor and post-execution thread are
 * read once in the constructor, while the image URL provider is fetched from the configuration
 * when providesImageUrlProvider runs. Every provider method is @Singleton, so a component with
 * that scope reuses the first result.
 */
package pl.lordator.android.lib.sneak.peek.list.internal.ioc.module;

import androidx.annotation.NonNull;

import dagger.Provides;

import javax.inject.Singleton;

import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

@dagger.Module
public class SneakPeekUseCaseModule {
  @NonNull private final SneakPeekListConfiguration sneakPeekListConfiguration;
  @NonNull private final ThreadExecutor threadExecutor;
  @NonNull private final PostExecutionThread postExecutionThread;

  /**
   * The configuration must not be null, because its getters run here.
   */
  public SneakPeekUseCaseModule(@NonNull SneakPeekListConfiguration sneakPeekListConfiguration) {
    threadExecutor = sneakPeekListConfiguration.getThreadExecutor();
    postExecutionThread = sneakPeekListConfiguration.getPostExecutionThread();
    this.sneakPeekListConfiguration = sneakPeekListConfiguration;
  }

  @Provides
  @Singleton
  public ImageUrlProvider providesImageUrlProvider() {
    return sneakPeekListConfiguration.getImageUrlProvider();
  }

  @Provides
  @Singleton
  public PostExecutionThread providesPostExecutionThread() {
    return postExecutionThread;
  }

  @Provides
  @Singleton
  public SneakPeekListConfiguration providesSneakPeekListConfiguration() {
    return sneakPeekListConfiguration;
  }

  @Provides
  @Singleton
  public ThreadExecutor providesThreadExecutor() {
    return threadExecutor;
  }
}
