/*
 * Creates RedirectUrlPresenter objects. create stores three providers. Each get call resolves the
 * executor and configuration at that moment, but hands the data-manager provider itself,
 * unresolved, to the presenter.
 */
package pl.lordator.android.lib.apptemplate.internal.redirect;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public final class RedirectUrlPresenter_Factory implements Factory<RedirectUrlPresenter> {
  private final Provider<EvroLioDataManager> managerProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private RedirectUrlPresenter_Factory(
      Provider<EvroLioDataManager> managerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.managerProvider = managerProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public RedirectUrlPresenter get() {
    // The presenter forwards managerProvider to its ContentSiteProvider, so the moment the data
    // manager is resolved is left to that class.
    return newInstance(managerProvider, threadExecutorProvider.get(), appConfigurationProvider.get());
  }

  public static RedirectUrlPresenter_Factory create(
      Provider<EvroLioDataManager> managerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new RedirectUrlPresenter_Factory(managerProvider, threadExecutorProvider, appConfigurationProvider);
  }

  /**
   * Declared with javax.inject.Provider, the type the presenter constructor takes. get passes a
   * dagger.internal.Provider field here, which compiles because that type is a
   * javax.inject.Provider.
   */
  public static RedirectUrlPresenter newInstance(
      javax.inject.Provider<EvroLioDataManager> managerProvider, ThreadExecutor threadExecutor,
      AppConfiguration appConfiguration) {
    return new RedirectUrlPresenter(managerProvider, threadExecutor, appConfiguration);
  }
}
