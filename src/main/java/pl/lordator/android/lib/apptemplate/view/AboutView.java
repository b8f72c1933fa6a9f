package pl.lordator.android.lib.apptemplate.view;

import android.view.View;

import pl.lordator.android.lib.baseui.view.UiView;

/**
 * The about screen as its presenter sees it: the view that a long press on starts the configured
 * action.
 */
public interface AboutView extends UiView {
    View getToolbarView();
}
