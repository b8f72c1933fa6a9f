/*
 * Creates DetailUrlPresenter instances for dependency injection from four providers stored by
 * create(). get() resolves the thread executor, post-execution thread and app configuration on
 * each call. It passes the data manager provider itself, so the presenter receives a provider it
 * can query later instead of a resolved manager.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public final class DetailUrlPresenter_Factory implements Factory<DetailUrlPresenter> {
  /**
   * Kept as a provider and passed on unchanged, unlike the other three fields.
   */
  private final Provider<EvroLioDataManager> managerProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private DetailUrlPresenter_Factory(Provider<EvroLioDataManager> managerProvider,
                                     Provider<ThreadExecutor> threadExecutorProvider,
                                     Provider<PostExecutionThread> postExecutionThreadProvider,
                                     Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider) {
    this.managerProvider = managerProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public DetailUrlPresenter get() {
    return newInstance(managerProvider, threadExecutorProvider.get(), postExecutionThreadProvider.get(), appConfigurationProvider.get());
  }

  /**
   * The only entry point, since the constructor is private. It stores the providers without
   * resolving any of them.
   */
  public static DetailUrlPresenter_Factory create(Provider<EvroLioDataManager> managerProvider,
                                                  Provider<ThreadExecutor> threadExecutorProvider,
                                                  Provider<PostExecutionThread> postExecutionThreadProvider,
                                                  Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider) {
    return new DetailUrlPresenter_Factory(managerProvider, threadExecutorProvider, postExecutionThreadProvider, appConfigurationProvider);
  }

  /**
   * Takes the data manager as a javax.inject.Provider, matching the DetailUrlPresenter
   * constructor. The other three dependencies arrive as resolved values.
   */
  public static DetailUrlPresenter newInstance(javax.inject.Provider<EvroLioDataManager> manager,
                                               ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread,
                                               AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    return new DetailUrlPresenter(manager, threadExecutor, postExecutionThread, appConfiguration);
  }
}
