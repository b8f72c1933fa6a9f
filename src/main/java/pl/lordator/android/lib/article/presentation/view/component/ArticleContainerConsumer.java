/*
 * A stream Consumer that hands each element to one of three ArticleContainer initialisation
 * methods, picked by the action code fixed at construction. Each element is cast to the type that
 * method expects, so a mismatched code and element throws ClassCastException.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import pl.lordator.android.lib.article.presentation.view.component.block.ExtraButtonView;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionView;

import com.annimon.stream.function.Consumer;

public final class ArticleContainerConsumer implements Consumer {

    public final int action;

    public final ArticleContainer container;

    public ArticleContainerConsumer(ArticleContainer container, int action) {
        this.action = action;
        this.container = container;
    }

    @Override
    public final void accept(Object t) {
        // Action 0 expects an ArticleScrollView and 1 an ExtraButtonView; any other value, not
        // only 2, reaches the default and casts to CustomSectionView.
        switch (action) {
        case 0:
            ArticleContainer.forwardInitializeScrollListener(container, (ArticleScrollView) t);
            break;
        case 1:
            ArticleContainer.forwardInitializeOnClickListener(container, (ExtraButtonView) t);
            break;
        default:
            ArticleContainer.forwardInitializeCustomViewOnClickListener(container, (CustomSectionView) t);
            break;
        }
    }
}
