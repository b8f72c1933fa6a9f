package pl.lordator.android.lib.apptemplate.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.baseui.view.UiView;

/**
 * A screen with the app's toolbar: it shows the configured buttons, and its toolbar view takes
 * the long press.
 */
public interface ToolbarView extends UiView {
    void renderToolbar(@NonNull List<AppTemplateViewConfiguration.ToolbarConfiguration.Button> buttons);

    @Nullable
    View getToolbarView();
}
