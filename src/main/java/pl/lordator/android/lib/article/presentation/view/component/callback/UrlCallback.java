package pl.lordator.android.lib.article.presentation.view.component.callback;

/**
 * Opens a link from an article view.
 */
public interface UrlCallback {

    void showPage(String url, boolean isExternal);
}
