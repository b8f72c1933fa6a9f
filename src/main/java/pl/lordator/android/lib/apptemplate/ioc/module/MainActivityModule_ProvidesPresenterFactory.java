/*
 * Exposes a NavigationPresenter under the AppTemplateNavigationPresenter type by pulling it from a
 * provider on each get() and passing it through the module method unchanged.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.view.navigation.AppTemplateNavigationPresenter;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActivityModule_ProvidesPresenterFactory implements Factory<AppTemplateNavigationPresenter> {
    private final Provider<NavigationPresenter> presenterProvider;

    @Override
    public AppTemplateNavigationPresenter get() {
        // No new object is made here. The result is whatever instance the NavigationPresenter
        // provider returns, so that provider's scoping decides sharing.
        return providesPresenter(presenterProvider.get());
    }

    private MainActivityModule_ProvidesPresenterFactory(
            Provider<NavigationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MainActivityModule_ProvidesPresenterFactory create(
            Provider<NavigationPresenter> presenterProvider) {
        return new MainActivityModule_ProvidesPresenterFactory(presenterProvider);
    }

    public static AppTemplateNavigationPresenter providesPresenter(NavigationPresenter presenter) {
        // The non-null check throws if the provider supplied null.
        return Preconditions.checkNotNullFromProvides(MainActivityModule.providesPresenter(presenter));
    }
}
