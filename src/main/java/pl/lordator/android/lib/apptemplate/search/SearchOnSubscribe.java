/*
 * Holds the arguments of a paged story search in an Rx OnSubscribe, so the search starts only when
 * a Subscriber subscribes. The first constructor sets variant 0 and stores a
 * StoriesByPhraseProvider with a sort type. The second sets variant 1 and stores a
 * StoriesByTopicProvider with a second string. call casts the stored provider and extra value back
 * according to variant and forwards them, with query, offset, limit and flag, to the matching
 * static subscribe method.
 */
package pl.lordator.android.lib.apptemplate.search;

import rx.Observable;
import rx.Subscriber;

import tech.selratec.multiplatform.api.internal.model.search.SearchSortType;

public final class SearchOnSubscribe implements Observable.OnSubscribe {
    public final int variant;
    public final Object provider;
    public final String query;
    public final int offset;
    public final int limit;
    /**
     * Holds a SearchSortType for variant 0 and a String for variant 1, so its real type is known
     * only from variant.
     */
    public final Object extra;
    public final boolean flag;

    public SearchOnSubscribe(final StoriesByPhraseProvider provider, final String query, final int offset, final int limit,
            final SearchSortType sortType, final boolean flag) {
        variant = 0;
        this.provider = provider;
        this.query = query;
        this.offset = offset;
        this.limit = limit;
        this.extra = sortType;
        this.flag = flag;
    }

    /**
     * The parameter order differs from the first constructor: the extra string comes before offset
     * and limit. subscribeByTopic receives it in that same position.
     */
    public SearchOnSubscribe(final StoriesByTopicProvider provider, final String query, final String extra, final int offset,
            final int limit, final boolean flag) {
        variant = 1;
        this.provider = provider;
        this.query = query;
        this.extra = extra;
        this.offset = offset;
        this.limit = limit;
        this.flag = flag;
    }

    @Override
    public final void call(final Object p0) {
        switch (variant) {
            case 0: {
                final Subscriber subscriber = (Subscriber) p0;
                final StoriesByPhraseProvider phraseProvider = (StoriesByPhraseProvider) this.provider;
                final int limit = this.limit;
                final SearchSortType sortType = (SearchSortType) this.extra;
                StoriesByPhraseProvider.subscribeByPhrase(phraseProvider, query, this.offset, limit, sortType, flag, subscriber);
                return;
            }
            default: {
                final Subscriber subscriber = (Subscriber) p0;
                final StoriesByTopicProvider topicProvider = (StoriesByTopicProvider) this.provider;
                final int offset = this.offset;
                final int limit = this.limit;
                StoriesByTopicProvider.subscribeByTopic(topicProvider, query, (String) this.extra, offset, limit, flag, subscriber);
                return;
            }
        }
    }
}
