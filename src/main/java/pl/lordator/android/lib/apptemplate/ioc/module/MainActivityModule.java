/*
 * Declares how main-screen objects are built for dependency injection: presenters, the adapter
 * builder, a dialog and the main activity decorator. Every method is static, so no module instance
 * is needed, and most construct a new object per request from configuration values supplied by the
 * graph. The navigation binding hands back the NavigationPresenter it receives as the
 * AppTemplateNavigationPresenter type. The decorator method substitutes an empty decorator when
 * configuration offers none.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import dagger.Provides;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.killswitchdialog.KillSwitchDialog;
import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.adapter.MainActivityAdapterBuilder;
import pl.lordator.android.lib.apptemplate.view.navigation.AppTemplateNavigationPresenter;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.AboutTextViewPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.MainPresenter;
import pl.lordator.android.lib.apptemplate.view.presenter.ToolbarPresenter;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

@dagger.Module
public class MainActivityModule {

    @Provides
    public static MainActivityAdapterBuilder providesMainActivityAdapterBuilder() { return new MainActivityAdapterBuilder(); }

    /**
     * Passes the prefetch and fetch controllers, remote configuration, post-execution thread and
     * app configuration to MainPresenter in that constructor order.
     */
    @Provides
    public static MainPresenter providesMainPresenter(
        ApplicationPrefetchController prefetchController,
        FetchController fetchController,
        RemoteConfiguration configuration,
        PostExecutionThread thread,
        AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        return new MainPresenter(prefetchController, fetchController, configuration, thread, appConfiguration);
    }

    @Provides
    public static KillSwitchDialog providesKillSwitchDialog(){
        return new KillSwitchDialog();
    }

    /**
     * Returns the very instance it is given, exposing a NavigationPresenter wherever an
     * AppTemplateNavigationPresenter is requested.
     */
    @Provides
    public static AppTemplateNavigationPresenter providesPresenter(NavigationPresenter presenter){
        return presenter;
    }

    @Provides
    public static ToolbarPresenter providesToolbarPresenter(AppTemplateViewConfiguration.ToolbarConfiguration toolbarConfiguration){
        return new ToolbarPresenter(toolbarConfiguration);
    }

    @Provides
    public static AboutTextViewPresenter providesTextViewPresenter(AppTemplateViewConfiguration.AboutConfiguration aboutConfiguration){
        return new AboutTextViewPresenter(aboutConfiguration);
    }

    @Provides
    public static MainActivity.MainActivityDecorator providesMainActivityDecorator(AppTemplateViewConfiguration viewConfigurations) {
        MainActivity.MainActivityDecorator decorator = viewConfigurations.createMainActivityDecorator();
        // A null decorator from the configuration is replaced by an empty anonymous
        // implementation, which compiles only because the interface has no abstract members. This
        // method therefore never returns null, and the caller's non-null check passes.
        if (decorator == null) {
            decorator = new MainActivity.MainActivityDecorator() {};
        }
        return decorator;
    }
}
