/*
 * Supplies the main activity decorator by resolving an AppTemplateViewConfiguration from its
 * provider on each get() and handing it to the static module method. That method falls back to an
 * empty decorator, so a null from the configuration never reaches the non-null check here.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActivityModule_ProvidesMainActivityDecoratorFactory implements Factory<MainActivity.MainActivityDecorator> {
    private final Provider<AppTemplateViewConfiguration> viewConfigurationProvider;

    @Override
    public MainActivity.MainActivityDecorator get() {
        return providesMainActivityDecorator(viewConfigurationProvider.get());
    }

    private MainActivityModule_ProvidesMainActivityDecoratorFactory(
            Provider<AppTemplateViewConfiguration> viewConfigurationProvider) {
        this.viewConfigurationProvider = viewConfigurationProvider;
    }

    public static MainActivityModule_ProvidesMainActivityDecoratorFactory create(
            Provider<AppTemplateViewConfiguration> viewConfigurationProvider) {
        return new MainActivityModule_ProvidesMainActivityDecoratorFactory(viewConfigurationProvider);
    }

    /**
     * Static form used when the caller already holds the configuration; it still applies the
     * module's null fallback and the non-null check.
     */
    public static MainActivity.MainActivityDecorator providesMainActivityDecorator(
            AppTemplateViewConfiguration viewConfiguration) {
        return Preconditions.checkNotNullFromProvides(
                MainActivityModule.providesMainActivityDecorator(viewConfiguration));
    }
}
