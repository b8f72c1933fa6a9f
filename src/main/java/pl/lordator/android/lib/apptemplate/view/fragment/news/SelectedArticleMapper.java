/*
 * Function adapter that turns a sneak-peek domain model into a SelectedArticle by delegating to
 * SelectedArticle.fromModel; it keeps no state of its own.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import java.util.function.Function;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

public final class SelectedArticleMapper implements Function<BaseSneakPeekModel, SelectedArticle> {
    public SelectedArticleMapper() {
        /* Method left empty on purpose */
    }

    @Override
    public SelectedArticle apply(final BaseSneakPeekModel domainModel) {
        return SelectedArticle.fromModel(domainModel);
    }
}
