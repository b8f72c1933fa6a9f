/*
 * Supplies SaveCategoriesSettings instances to a Dagger graph. get() asks the categories-settings
 * repository, thread-executor and post-execution-thread providers for one value each and passes
 * them, in that order, to the use-case constructor. create builds the factory from providers the
 * graph already holds. newInstance builds the use case directly from resolved values, with its
 * first parameter named settingsRepository to match the constructor.
 */
package pl.lordator.android.lib.domain.onet.interactor;

import javax.inject.Provider;

import pl.lordator.android.lib.domain.onet.repository.CategoriesSettingsRepository;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

/**
 * State is limited to three final providers assigned in the constructor; the factory adds no
 * caching or null checks.
 */
public final class SaveCategoriesSettings_Factory implements dagger.internal.Factory<SaveCategoriesSettings> {
  private final Provider<CategoriesSettingsRepository> categoriesSettingsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SaveCategoriesSettings_Factory(
      Provider<CategoriesSettingsRepository> categoriesSettingsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.categoriesSettingsRepositoryProvider = categoriesSettingsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SaveCategoriesSettings get() {
    // Dependencies are resolved here on each call, not when the factory is created.
    return new SaveCategoriesSettings(
        categoriesSettingsRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static SaveCategoriesSettings_Factory create(
      Provider<CategoriesSettingsRepository> categoriesSettingsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SaveCategoriesSettings_Factory(
        categoriesSettingsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Proxies {@link SaveCategoriesSettings#SaveCategoriesSettings(CategoriesSettingsRepository,
   * ThreadExecutor, PostExecutionThread)}.
   */
  public static SaveCategoriesSettings newInstance(
      CategoriesSettingsRepository settingsRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SaveCategoriesSettings(settingsRepository, threadExecutor, postExecutionThread);
  }
}
