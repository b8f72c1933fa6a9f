package pl.lordator.android.lib.article.presentation.view.component.callback;

/**
 * Callbacks of the article header views.
 */
public interface HeaderCallback extends WebCallback, ImageCallback, VideoCallback {
}
