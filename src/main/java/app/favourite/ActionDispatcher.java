/*
 * Routes one rx Action0 callback to one of nine targets, chosen by an integer kind. The single
 * stored object is cast to the type that kind expects, and the matching call runs. Five kinds
 * press the back button of different activity types. The others run a splash timeout, a manual
 * enable, a completion action or a list-activity action. A kind that does not fit the stored
 * object fails with a ClassCastException when call runs.
 */
package app.favourite;

import app.jalvibex.JalvibexController;

import pl.lordator.android.appcoral.configuration.PoliticoViewConfiguration;
import pl.lordator.android.lib.apptemplate.list.BaseArticleListActivity;
import pl.lordator.android.lib.apptemplate.view.activity.AboutActivity;
import pl.lordator.android.lib.apptemplate.view.activity.BaseListActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PushSettingsActivity;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.SplashTimeout;

import rx.functions.Action0;

public final class ActionDispatcher
implements Action0 {

    public final int kind;
    public final Object target;
    @Override
    public final void call() {
        switch (kind) {
            // Listed first but runs only when kind is outside 0 to 7, for example 8 or -1, because
            // switch matching does not depend on the order of the cases.
            default: {
                BaseArticleListActivity.onAction((BaseArticleListActivity) target);
                return;
            }
            case 7: {
                Runnable runnable = (Runnable) this.target;
                SplashTimeout.handleTimeout(runnable);
                return;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.onBackButtonClicked();
                return;
            }
            case 5: {
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                webViewActivity.onBackButtonClicked();
                return;
            }
            case 4: {
                PushSettingsActivity pushSettingsActivity = (PushSettingsActivity) this.target;
                pushSettingsActivity.onBackButtonClicked();
                return;
            }
            case 3: {
                BaseListActivity baseListActivity = (BaseListActivity) this.target;
                baseListActivity.onBackButtonClicked();
                return;
            }
            case 2: {
                AboutActivity aboutActivity = (AboutActivity) this.target;
                aboutActivity.onBackButtonClicked();
                return;
            }
            case 1: {
                PoliticoViewConfiguration politicoViewConfiguration = (PoliticoViewConfiguration) this.target;
                // Only the configuration's context is forwarded, not the configuration itself.
                JalvibexController.enableManually(politicoViewConfiguration.context);
                return;
            }
            case 0: {
                FavouriteListFragment.runCompletion((Action0) this.target);
                return;
            }
        }
    }

    /**
     * Object first, kind second; the kind fixes which call every later call() makes.
     */
    public ActionDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }
}
