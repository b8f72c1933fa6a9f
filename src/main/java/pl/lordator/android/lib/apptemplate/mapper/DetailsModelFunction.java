/*
 * Wraps a DetailsModelMapper so that it can be used as both a mapping function and a filter
 * predicate over SelectedArticle objects. apply always maps, while test picks one of the mapper's
 * two static checks by the stored index.
 */
package pl.lordator.android.lib.apptemplate.mapper;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

import function.Function;
import function.Predicate;

// Serves as both stream predicate and mapping function; the index selects the filter check
public final class DetailsModelFunction implements Function, Predicate {
    public final int switching_field;
    public final DetailsModelMapper mapper;

    public DetailsModelFunction(DetailsModelMapper mapper, int switching_field) {
        this.switching_field = switching_field;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object o) {
        // The raw Object is cast to SelectedArticle, so any other type throws ClassCastException.
        return mapper.mapDetail((SelectedArticle) o);
    }

    @Override
    public boolean test(Object o) {
        // 0 keeps articles that are non-null and have an article id or a URL; any other value
        // keeps articles whose URLs the paywall manager does not flag as subscription URLs.
        switch (switching_field) {
            case 0:
                return DetailsModelMapper.isArticleNotEmpty(mapper, (SelectedArticle) o);
            default:
                return DetailsModelMapper.isNotSubscriptionUrl(mapper, (SelectedArticle) o);
        }
    }
}
