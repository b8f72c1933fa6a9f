/*
 * Notified with no arguments when the extra button is clicked.
 */
package pl.lordator.android.lib.article.presentation.view.component.callback;

public interface ExtraButtonCallback {

    void onExtraButtonClicked();
}
