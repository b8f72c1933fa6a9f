/*
 * Dagger factory that stores a Provider for the "adsKeyword" string. get asks it for a value and
 * builds a new keywords mapper each time.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DfpKeywordsDataMapper_Factory implements Factory<DfpKeywordsDataMapper> {
    private final Provider<String> defaultDfpKeywordProvider;

    private DfpKeywordsDataMapper_Factory(Provider<String> defaultDfpKeywordProvider) {
        this.defaultDfpKeywordProvider = defaultDfpKeywordProvider;
    }

    @Override
    public DfpKeywordsDataMapper get() {
        return newInstance(defaultDfpKeywordProvider.get());
    }

    /**
     * Returns a new factory per call, unlike the shared-instance factories of the argument-free
     * mappers.
     */
    public static DfpKeywordsDataMapper_Factory create(Provider<String> defaultDfpKeywordProvider) {
        return new DfpKeywordsDataMapper_Factory(defaultDfpKeywordProvider);
    }

    public static DfpKeywordsDataMapper newInstance(String defaultDfpKeyword) {
        return new DfpKeywordsDataMapper(defaultDfpKeyword);
    }
}
