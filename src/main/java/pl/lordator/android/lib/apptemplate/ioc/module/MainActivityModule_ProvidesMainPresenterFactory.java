/*
 * Builds a MainPresenter from five dependencies, each held as a provider so that nothing is
 * resolved until get() runs. On every get() the providers are queried in this order: prefetch
 * controller, fetch controller, remote configuration, post-execution thread, app configuration.
 * The results go to the static module method, which constructs a new presenter. The static create
 * and providesMainPresenter methods let callers either keep a reusable factory or build a
 * presenter directly from values they already hold.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.view.presenter.MainPresenter;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActivityModule_ProvidesMainPresenterFactory implements Factory<MainPresenter> {
    /**
     * Supplies the ApplicationPrefetchController, the presenter's first constructor argument.
     */
    private final Provider<ApplicationPrefetchController> applicationPrefetchControllerProvider;

    private final Provider<FetchController> fetchControllerProvider;

    private final Provider<RemoteConfiguration> remoteConfigurationProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Supplies the AppConfiguration, passed last to the presenter.
     */
    private final Provider<AppTemplateApplicationConfiguration.AppConfiguration>
            appConfigurationProvider;

    @Override
    public MainPresenter get() {
        // Each call builds a separate presenter. Whether the underlying dependencies are shared
        // depends on how each provider was bound.
        return providesMainPresenter(
                applicationPrefetchControllerProvider.get(),
                fetchControllerProvider.get(),
                remoteConfigurationProvider.get(),
                postExecutionThreadProvider.get(),
                appConfigurationProvider.get());
    }

    /**
     * Private, so instances come only through create, which takes the providers in the same order
     * as the presenter's constructor arguments.
     */
    private MainActivityModule_ProvidesMainPresenterFactory(
            Provider<ApplicationPrefetchController> applicationPrefetchControllerProvider,
            Provider<FetchController> fetchControllerProvider,
            Provider<RemoteConfiguration> remoteConfigurationProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<AppTemplateApplicationConfiguration.AppConfiguration>
                    appConfigurationProvider) {
        this.applicationPrefetchControllerProvider = applicationPrefetchControllerProvider;
        this.fetchControllerProvider = fetchControllerProvider;
        this.remoteConfigurationProvider = remoteConfigurationProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static MainActivityModule_ProvidesMainPresenterFactory create(
            Provider<ApplicationPrefetchController> applicationPrefetchControllerProvider,
            Provider<FetchController> fetchControllerProvider,
            Provider<RemoteConfiguration> remoteConfigurationProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider) {
        return new MainActivityModule_ProvidesMainPresenterFactory(
                applicationPrefetchControllerProvider,
                fetchControllerProvider,
                remoteConfigurationProvider,
                postExecutionThreadProvider,
                appConfigurationProvider);
    }

    public static MainPresenter providesMainPresenter(
            ApplicationPrefetchController applicationPrefetchController,
            FetchController fetchController,
            RemoteConfiguration remoteConfiguration,
            PostExecutionThread postExecutionThread,
            AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        // Arguments keep the order of MainActivityModule.providesMainPresenter, and because all
        // five types differ, a reordering would fail to compile. A null result is turned into an
        // exception.
        return Preconditions.checkNotNullFromProvides(
                MainActivityModule.providesMainPresenter(
                        applicationPrefetchController,
                        fetchController,
                        remoteConfiguration,
                        postExecutionThread,
                        appConfiguration));
    }
}
