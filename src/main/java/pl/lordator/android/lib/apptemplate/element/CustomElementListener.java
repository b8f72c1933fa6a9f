package pl.lordator.android.lib.apptemplate.element;

import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;

/**
 * Implemented by a list's host activity to handle the action a custom element's button asks for.
 */
public interface CustomElementListener {

    void onActionClick(DeepLinkNavigator.Action action, String url);
}
