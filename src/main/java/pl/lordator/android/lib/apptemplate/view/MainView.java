/*
 * View contract for the main screen: callers pass the category list with the app config to build
 * tabs, report a category change, and ask for a soft or hard kill-switch dialog from a
 * KillSwitchModel, on top of the sneak peek list navigation calls.
 */
package pl.lordator.android.lib.apptemplate.view;

import androidx.annotation.NonNull;

import java.util.List;

import app.category.CategoryDefinition;
import app.config.AppConfig;

import pl.lordator.android.lib.apptemplate.model.KillSwitchModel;
import pl.lordator.android.lib.baseui.view.UiView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation;

public interface MainView extends UiView, SneakPeekListNavigation {
    void renderTabs(@NonNull List<CategoryDefinition> dataSet, @NonNull AppConfig appConfig);

    void onCategoryChanged(@NonNull AppConfig appConfig, @NonNull CategoryDefinition categoryDefinition);

    void showSoftKillSwitchDialog(@NonNull KillSwitchModel model);

    void showHardKillSwitchDialog(@NonNull KillSwitchModel model);
}
