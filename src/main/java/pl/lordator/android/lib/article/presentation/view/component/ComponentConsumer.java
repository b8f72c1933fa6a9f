/*
 * A stream Consumer that applies one ArticleComponent to each element: with action 0 the element
 * is a SectionView passed to ArticleContainer.updateSectionInjections, otherwise it is a
 * RelatedPresenter injected directly by the component.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import pl.lordator.android.lib.article.internal.di.component.ArticleComponent;
import pl.lordator.android.lib.article.presentation.presenter.RelatedPresenter;

import com.annimon.stream.function.Consumer;

public final class ComponentConsumer implements Consumer {

    public final ArticleComponent component;

    public final int action;

    public ComponentConsumer(ArticleComponent component, int action) {
        this.action = action;
        this.component = component;
    }

    @Override
    public final void accept(Object t) {
        switch (action) {
        case 0:
            ArticleContainer.updateSectionInjections(component, (SectionView)t);
            break;
        default:
            // Every non-zero action lands here, so the element must be a RelatedPresenter or the
            // cast fails.
            component.inject((RelatedPresenter) t);
            break;
        }
    }
}
