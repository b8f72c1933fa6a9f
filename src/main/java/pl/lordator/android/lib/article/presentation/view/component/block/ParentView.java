package pl.lordator.android.lib.article.presentation.view.component.block;

/**
 * A block holding other blocks: where it sits in the article and how wide it is.
 */
public interface ParentView {

    int getParentTop();

    int getParentWidth();
}
