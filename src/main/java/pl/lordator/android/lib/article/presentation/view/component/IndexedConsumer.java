/*
 * A stream Consumer that applies one integer to every element: action 0 uses it as a text size
 * factor on a SectionView, any other action passes it to GroupBlockView.notifyVerticalScroll with
 * a VerticalScrollListener.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import pl.lordator.android.lib.article.presentation.view.component.block.GroupBlockView;

import com.annimon.stream.function.Consumer;

public final class IndexedConsumer implements Consumer {

    public final int action;

    public final int value;

    public IndexedConsumer(int value, int action) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final void accept(Object t) {
        switch (action) {
        case 0:
            ArticleContainer.applyTextSizeFactor(value, (SectionView) t);
            break;
        default:
            GroupBlockView.notifyVerticalScroll(value, (VerticalScrollListener) t);
            break;
        }
    }
}
