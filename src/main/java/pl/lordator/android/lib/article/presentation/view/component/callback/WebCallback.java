package pl.lordator.android.lib.article.presentation.view.component.callback;

/**
 * Opens the links that web and embed views don't load themselves.
 */
public interface WebCallback extends UrlCallback {
}
