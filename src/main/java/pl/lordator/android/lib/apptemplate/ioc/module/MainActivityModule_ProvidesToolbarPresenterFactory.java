/*
 * Builds a ToolbarPresenter from the toolbar configuration, which is obtained from a stored
 * provider each time get() runs and handed to the static module method.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.view.presenter.ToolbarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActivityModule_ProvidesToolbarPresenterFactory implements Factory<ToolbarPresenter> {
    private final Provider<AppTemplateViewConfiguration.ToolbarConfiguration>
            toolbarConfigurationProvider;

    @Override
    public ToolbarPresenter get() {
        // A new presenter is created per call; whether the configuration instance is shared
        // depends on its provider.
        return providesToolbarPresenter(toolbarConfigurationProvider.get());
    }

    private MainActivityModule_ProvidesToolbarPresenterFactory(
            Provider<AppTemplateViewConfiguration.ToolbarConfiguration>
                    toolbarConfigurationProvider) {
        this.toolbarConfigurationProvider = toolbarConfigurationProvider;
    }

    /**
     * Binds the factory to one provider, which is not queried until get().
     */
    public static MainActivityModule_ProvidesToolbarPresenterFactory create(
            Provider<AppTemplateViewConfiguration.ToolbarConfiguration>
                    toolbarConfigurationProvider) {
        return new MainActivityModule_ProvidesToolbarPresenterFactory(toolbarConfigurationProvider);
    }

    public static ToolbarPresenter providesToolbarPresenter(
            AppTemplateViewConfiguration.ToolbarConfiguration toolbarConfiguration) {
        // Throws instead of returning null should the module method yield no presenter.
        return Preconditions.checkNotNullFromProvides(
                MainActivityModule.providesToolbarPresenter(toolbarConfiguration));
    }
}
