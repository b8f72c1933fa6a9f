package pl.lordator.android.lib.article.presentation.model;

/**
 * Marks the models the article's views render.
 */
public interface Model {
}
