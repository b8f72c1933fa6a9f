package pl.lordator.android.lib.article.presentation.view.component;

/**
 * Told of the article's vertical scroll offset.
 */
public interface VerticalScrollListener {

    void onVerticalScrollChanged(int scrollY);
}
