package pl.lordator.android.lib.article.presentation.view.component.callback;

/**
 * Opens the links of text blocks.
 */
public interface TextCallback extends UrlCallback {
}
