/*
 * Builds an AboutTextViewPresenter from the about-screen configuration, which is obtained from a
 * stored provider each time get() runs and passed to the static module method.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.view.presenter.AboutTextViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActivityModule_ProvidesTextViewPresenterFactory implements Factory<AboutTextViewPresenter> {
    private final Provider<AppTemplateViewConfiguration.AboutConfiguration> aboutConfigurationProvider;

    @Override
    public AboutTextViewPresenter get() {
        // A new presenter is created per call, while the configuration instance may be shared
        // depending on how it is bound.
        return providesTextViewPresenter(aboutConfigurationProvider.get());
    }

    private MainActivityModule_ProvidesTextViewPresenterFactory(
            Provider<AppTemplateViewConfiguration.AboutConfiguration> aboutConfigurationProvider) {
        this.aboutConfigurationProvider = aboutConfigurationProvider;
    }

    /**
     * Binds the factory to one provider, which is not queried until get().
     */
    public static MainActivityModule_ProvidesTextViewPresenterFactory create(
            Provider<AppTemplateViewConfiguration.AboutConfiguration>
                    aboutConfigurationProvider) {
        return new MainActivityModule_ProvidesTextViewPresenterFactory(aboutConfigurationProvider);
    }

    public static AboutTextViewPresenter providesTextViewPresenter(
            AppTemplateViewConfiguration.AboutConfiguration aboutConfiguration) {
        // Throws instead of returning null should the module method yield no presenter.
        return Preconditions.checkNotNullFromProvides(
                MainActivityModule.providesTextViewPresenter(aboutConfiguration));
    }
}
