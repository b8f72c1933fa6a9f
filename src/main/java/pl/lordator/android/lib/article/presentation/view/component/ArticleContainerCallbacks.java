/*
 * Adapts three listener interfaces (nested-scroll changes, custom-section clicks and tag clicks)
 * into calls on static forwarding methods of ArticleContainer, each given the held container as
 * its first argument. One instance can be registered for all three sources, so every such event
 * reaches the same container, and the object keeps no state besides that final reference.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import androidx.core.widget.NestedScrollView;

import pl.lordator.android.lib.article.presentation.view.component.block.TagsView;
import pl.lordator.android.lib.article.presentation.view.component.callback.CustomSectionCallback;

import app.article.Topic;

public final class ArticleContainerCallbacks
        implements
        NestedScrollView.OnScrollChangeListener,
        CustomSectionCallback,
        TagsView.TagViewClickListener {

    public final ArticleContainer container;

    public ArticleContainerCallbacks(ArticleContainer container) {this.container = container;}

    @Override
    public void onClickTag(Topic data) {
        ArticleContainer.forwardTagClicked(container, data);
    }

    @Override
    public void onCustomSectionClicked(String data) {
        ArticleContainer.forwardCustomSectionClicked(container, data);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int currentVerticalScroll, int previousVerticalScroll, int height, int maxVerticalScroll) {
        // The view and all four scroll coordinates are passed on unchanged, in the order the
        // NestedScrollView listener receives them.
        ArticleContainer.forwardVerticalScrollChanged(container, v, currentVerticalScroll, previousVerticalScroll, height, maxVerticalScroll);
    }
}
