package pl.lordator.android.lib.article.presentation.view.component;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;

/**
 * A view of the article's header.
 */
public interface HeaderSectionView<M extends BlockModel> extends SectionView<M> {

    void showEmpty();
}
